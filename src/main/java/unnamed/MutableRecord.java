/*
 * Mutable record of flags, a timestamp and a payload, tied to one fixed ExtensionLookup owner.
 */
package unnamed;

import java.util.Objects;

public final class MutableRecord {
    public int flags;
    public long timestamp;
    public Object payload;

    public final ExtensionLookup owner;

    public MutableRecord(ExtensionLookup owner) {
        // A null owner fails at construction with NullPointerException.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
}
