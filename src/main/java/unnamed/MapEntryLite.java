/*
 * Describes a map entry's wire shape. Metadata holds the key and value field types plus a default
 * value, and the static helpers size and write one key/value pair through FieldSet, key as field 1
 * and then value as field 2.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryLite<K, V> {
    public final Metadata<K, V> entry;
    public final V value;
    public final K key = (K) "";

    public static final class Metadata<K, V> {
        public final FieldType keyDescriptor;
        public final V defaultValue;
        public final K defaultKey = (K) "";
        public final FieldType valueDescriptor;

        public Metadata(FieldType keyDescriptor, FieldType valueDescriptor, Object obj) {
            this.keyDescriptor = keyDescriptor;
            this.valueDescriptor = valueDescriptor;
            this.defaultValue = (V) obj;
        }
    }

    public MapEntryLite(FieldType keyDescriptor, FieldType valueDescriptor, Object obj) {
        this.entry = new Metadata<>(keyDescriptor, valueDescriptor, obj);
        // The entry's value is the same default object stored in its Metadata.
        this.value = (V) obj;
    }

    /**
     * Size is the key field's size plus the value field's size, using the same descriptors and
     * field numbers as writeTo.
     */
    public static <K, V> int computeSize(Metadata<K, V> metadata, K k, V v) {
        int keySize = FieldSet.c(metadata.keyDescriptor, 1, k);
        return FieldSet.c(metadata.valueDescriptor, 2, v) + keySize;
    }

    public static <K, V> void writeTo(CodedOutputStream output, Metadata<K, V> metadata, K k, V v) throws IOException {
        FieldSet.p(output, metadata.keyDescriptor, 1, k);
        FieldSet.p(output, metadata.valueDescriptor, 2, v);
    }
}
