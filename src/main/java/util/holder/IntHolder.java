/*
 * Mutable box for one int, starting at zero, that callers read and write directly.
 */
package util.holder;

public final class IntHolder {
	public int value;
}
