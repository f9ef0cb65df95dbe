/*
 * Keys a cache entry by a timestamp, a text key and a version.
 */
package unnamed;

public final class CacheKey {
    public final long timestamp;
    public final String key;
    public final int version;

    public CacheKey(long time, String cache, int version) {
        this.timestamp = time;
        this.key = cache;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares only timestamp and version; key plays no part.
        return obj != null && (obj instanceof CacheKey) && ((CacheKey)obj).timestamp == timestamp && ((CacheKey)obj).version == version;
    }

    @Override
    public final int hashCode() {
        // Uses the low 32 bits of the timestamp, which keeps equal keys at equal hashes.
        return (int)timestamp;
    }
}
