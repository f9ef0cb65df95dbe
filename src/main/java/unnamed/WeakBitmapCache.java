/*
 * Memory cache that holds bitmaps only through weak references, with a list of entries for each
 * key. set() adds an entry in size order, and get() returns the first entry whose bitmap is still
 * alive. Both count their calls, so every eleventh call sweeps cleared references through
 * evictCollected(). trimMemory also sweeps at some levels, and the public entry points are
 * synchronized on the cache.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class WeakBitmapCache implements WeakMemoryCache {
    /**
     * Keys keep their insertion order, and each list is kept in descending size order, largest
     * first.
     */
    public final LinkedHashMap<MemoryCache.Key, ArrayList<Entry>> cacheMap = new LinkedHashMap<>();
    /**
     * Counts get and set calls since the last sweep; evictCollected resets it to 0.
     */
    public int evictionCounter;

    @Override
    public final synchronized MemoryCache.Value get(MemoryCache.Key cacheKey) {
        ArrayList<Entry> list = cacheMap.get(cacheKey);
        MemoryCache.Value result = null;
        if (list == null) {
            // An unknown key returns at once, without counting towards a sweep.
            return null;
        }
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            int next = i + 1;
            Entry entry = list.get(i);
            Bitmap bitmap = entry.bitmapRef.get();
            // A cleared reference yields null and the scan moves on. Because lists are in
            // descending size, get returns the largest live bitmap for the key.
            MemoryCache.Value value = bitmap == null ? null : new MemoryCache.Value(bitmap, entry.extras);
            if (value != null) {
                result = value;
                break;
            }
            i = next;
        }
        int count = this.evictionCounter;
        this.evictionCounter = count + 1;
        // The check reads the count before the increment. Calls that see 0 to 9 do nothing, and
        // the call that sees 10 sweeps, so a sweep comes once every eleven calls.
        if (count >= 10) {
            evictCollected();
        }
        return result;
    }

    @Override
    public final synchronized void set(MemoryCache.Key cacheKey, Bitmap bitmap, Map<String, ? extends Object> extras, int size) {
        ArrayList<Entry> list = cacheMap.get(cacheKey);
        if (list == null) {
            list = new ArrayList<>();
            cacheMap.put(cacheKey, list);
        }
        // The identity hash is a cheap pre-check before the weakly held bitmap itself is compared.
        int identityHash = System.identityHashCode(bitmap);
        Entry entry = new Entry(identityHash, new WeakReference<>(bitmap), extras, size);
        int index = 0;
        int lastIndex = list.size();
        // entries stay ordered by descending size; the same bitmap is replaced in place
        while (true) {
            if (index >= lastIndex) {
                list.add(entry);
                break;
            }
            int next = index + 1;
            Entry current = list.get(index);
            // Example: sizes [300, 100] with a new size of 200 stop at index 1 and insert there,
            // giving [300, 200, 100]. An equal size stops at the first match, so a newer entry
            // goes before older ones of the same size.
            if (size >= current.generation) {
                // Replacement only happens when the same bitmap sits at the stopping point. If
                // that bitmap is stored elsewhere in the list under a different size, it remains
                // as a second entry.
                if (current.identityHash == identityHash && current.bitmapRef.get() == bitmap) {
                    list.set(index, entry);
                } else {
                    list.add(index, entry);
                }
                break;
            }
            index = next;
        }
        int count = this.evictionCounter;
        this.evictionCounter = count + 1;
        if (count >= 10) {
            evictCollected();
        }
    }

    public final void evictCollected() {
        this.evictionCounter = 0;
        Iterator<ArrayList<Entry>> it = this.cacheMap.values().iterator();
        while (true) {
            int i = 0;
            if (!it.hasNext()) {
                return;
            }
            ArrayList<Entry> next = it.next();
            // A list with one entry or none keeps its key only while that single bitmap is alive.
            if (next.size() <= 1) {
                Entry entry = CollectionsKt.firstOrNull(next);
                if (entry != null && entry.bitmapRef != null && entry.bitmapRef.get() != null) {
                    continue;
                }
            } else {
                int size = next.size();
                int removed = 0;
                while (i < size) {
                    int following = i + 1;
                    // Indexing by i - removed makes up for the shift after each removal. In [dead,
                    // live, dead], the second dead entry, first at index 2, is found at index 1.
                    if (next.get(i - removed).bitmapRef.get() == null) {
                        next.remove(i - removed);
                        removed++;
                    }
                    i = following;
                }
                if (!next.isEmpty()) {
                    continue;
                }
            }
            // Removing through the iterator drops the key without a
            // ConcurrentModificationException.
            it.remove();
        }
    }

    @Override
    public final synchronized void trimMemory(int level) {
        // Levels below 10, and level 20 itself, leave the entries alone. A sweep only drops
        // cleared references, so live bitmaps survive at every level.
        if (level >= 10 && level != 20) {
            evictCollected();
        }
    }

    /**
     * One stored bitmap with its identity hash, weak reference, extras and size.
     */
    public static final class Entry {
        public final int identityHash;
        public final WeakReference<Bitmap> bitmapRef;
        public final Map<String, Object> extras;
        /**
         * Holds the size passed to set(); the per-key list is ordered by it.
         */
        public final int generation;

        public Entry(int identityHash, WeakReference<Bitmap> bitmapRef, Map<String, ? extends Object> extras, int generation) {
            this.identityHash = identityHash;
            this.bitmapRef = bitmapRef;
            this.extras = (Map<String, Object>) extras;
            this.generation = generation;
        }
    }
}
