/*
 * Freezes a small sorted map of field values, first replacing each list held by a repeated field
 * with an unmodifiable view, in both the array entries and the overflow entries, then letting the
 * superclass mark the map immutable. The isImmutable guard keeps a second call from wrapping views
 * again.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MutableMapField extends SmallSortedMap {
    public MutableMapField(int arraySize) {
        super(arraySize);
    }

    @Override
    public final void makeImmutable() {
        if (!isImmutable) {
            for (int i = 0; i < getNumArrayEntries(); i++) {
                Map.Entry entry = getArrayEntryAt(i);
                if (((FieldDescriptorLite) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry : overflowEntries.isEmpty() ? EmptyEntrySet.INSTANCE : overflowEntries.entrySet()) {
                if (((FieldDescriptorLite) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
