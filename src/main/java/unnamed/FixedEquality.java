/*
 * Both equals and hashCode throw NullPointerException whenever they are called.
 */
package unnamed;

public final class FixedEquality {

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
