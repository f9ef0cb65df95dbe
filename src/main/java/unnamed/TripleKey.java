/*
 * Key made of a placement, an ad unit id and a count. Equality compares all three, and hashCode
 * folds them with multiplier 31.
 */
package unnamed;

public final class TripleKey extends KeyBase {
    public final Placement placement;
    public final String adUnitId;
    public final int count;

    public TripleKey(Placement placement, String adUnitId, int count) {
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripleKey)) {
            return false;
        }
        TripleKey that = (TripleKey) other;
        // Placement and ad unit id use null-tolerant equality; count must match exactly.
        return NullChecks.areEqual(this.placement, that.placement)
                && NullChecks.areEqual(this.adUnitId, that.adUnitId)
                && this.count == that.count;
    }

    @Override
    public final int hashCode() {
        int result = placement.hashCode();
        // A null ad unit id contributes 0; the result is (placementHash*31 + idHash)*31 +
        // countHash.
        result = result * 31 + (adUnitId == null ? 0 : adUnitId.hashCode());
        // Count is hashed through EnumHashes.hash rather than used directly.
        return result * 31 + EnumHashes.hash(count);
    }
}
