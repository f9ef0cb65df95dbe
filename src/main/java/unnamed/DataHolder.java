/*
 * Holds one ValueStore, created with the holder and never reassigned.
 */
package unnamed;

public final class DataHolder {
    public final ValueStore store = new ValueStore();
}
