/*
 * Mutable holder for a single int; both constructors leave it at 0.
 */
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder() {
    }

    public IntHolder(ConstructorTag tag) {
    }
}
