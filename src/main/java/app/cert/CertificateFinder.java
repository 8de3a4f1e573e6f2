/*
 * Declares one lookup from an X509 certificate to another X509 certificate, with no implementation
 * here.
 */
package app.cert;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
    X509Certificate findByIssuerAndSignature(X509Certificate target);
}
