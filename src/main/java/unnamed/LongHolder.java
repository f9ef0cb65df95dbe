/*
 * Mutable box for one long that callers can read and update through a shared reference.
 */
package unnamed;

public final class LongHolder {
    public long value;
}
