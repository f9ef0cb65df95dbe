/*
 * Holds a map from integer keys to TypeQualifier values, unchanged.
 */
package unnamed;

import java.util.Map;

public final class ItemMapHolder {
    public final Map<Integer, TypeQualifier> items;

    public ItemMapHolder(final Map<Integer, TypeQualifier> items) {
        this.items = items;
    }
}
