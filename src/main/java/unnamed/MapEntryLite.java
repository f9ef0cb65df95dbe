package unnamed;

import java.io.IOException;

public final class MapEntryLite<K, V> {
    public final Metadata<K, V> entry;
    public final V value;
    /**
     * The key is always the empty string, cast to K, whatever K is.
     */
    public final K key = (K) "";

    public static final class Metadata<K, V> {
        public final og4 keyDescriptor;
        public final V defaultValue;
        public final K defaultKey = (K) "";
        public final og4 valueDescriptor;

        public Metadata(og4 keyDescriptor, og4 valueDescriptor, Object obj) {
            this.keyDescriptor = keyDescriptor;
            this.valueDescriptor = valueDescriptor;
            // The same object serves as the default value here and as the entry's value.
            this.defaultValue = (V) obj;
        }
    }

    public MapEntryLite(og4 keyDescriptor, og4 valueDescriptor, Object obj) {
        this.entry = new Metadata<>(keyDescriptor, valueDescriptor, obj);
        this.value = (V) obj;
    }

    /**
     * Size is the key encoded as field 1 plus the value encoded as field 2.
     */
    public static <K, V> int computeSize(Metadata<K, V> metadata, K k, V v) {
        int keySize = az0.c(metadata.keyDescriptor, 1, k);
        return az0.c(metadata.valueDescriptor, 2, v) + keySize;
    }

    public static <K, V> void writeTo(pw output, Metadata<K, V> metadata, K k, V v) throws IOException {
        // The key is written first as field 1, then the value as field 2; computeSize must use the
        // same field numbers.
        az0.p(output, metadata.keyDescriptor, 1, k);
        az0.p(output, metadata.valueDescriptor, 2, v);
    }
}
