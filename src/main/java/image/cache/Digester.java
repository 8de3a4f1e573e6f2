/*
 * Pairs a MessageDigest with a single Verifier, created with the instance, that getVerifier always
 * returns.
 */
package image.cache;

import java.security.MessageDigest;

import verify.Verifiable;
import verify.Verifier;

public final class Digester implements Verifiable {
  public final Verifier scratch = new Verifier();

  public final MessageDigest digest;

  public Digester(MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public final Verifier getVerifier() {
    return scratch;
  }

}
