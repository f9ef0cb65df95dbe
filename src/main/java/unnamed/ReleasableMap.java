/*
 * Sorted map that releases every key, from both the array part and the overflow part, the first
 * time it is frozen, and then defers to the superclass freeze.
 */
package unnamed;

import java.util.Map;

public final class ReleasableMap extends CompactSortedMap<ExtensionFields.Key<Object>, Object> {
    public ReleasableMap(int i) {
        super(i);
    }

    @Override
    public final void freeze() {
        // The frozen check keeps repeated freeze calls from releasing keys twice; super.freeze()
        // still runs on every call.
        if (!frozen) {
            for (int i = 0; i < arraySize(); i++) {
                ((ExtensionFields.Key) arrayEntry(i).getKey()).release();
            }
            for (Map.Entry<ExtensionFields.Key<Object>, Object> entry : overflowEntries()) {
                entry.getKey().release();
            }
        }
        super.freeze();
    }
}
