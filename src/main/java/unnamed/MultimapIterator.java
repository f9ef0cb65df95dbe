/*
 * Walks every value of a KeyedMultimap by chaining an iterator over its backing map's entries with
 * an iterator over each entry's collection, and remembers the current key and collection. remove
 * drops the last value returned, removes the map entry once that collection is empty, and then
 * calls KeyedMultimap.c on the multimap.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class MultimapIterator implements Iterator {
    @CheckForNull
    public Collection currentCollection;
    @CheckForNull
    public Object currentKey;
    public Iterator innerIterator;
    public final Iterator outerIterator;
    public final KeyedMultimap multimap;

    public MultimapIterator(KeyedMultimap multimap) {
        Map map;
        this.multimap = multimap;
        map = multimap.D;
        this.outerIterator = map.entrySet().iterator();
        this.currentCollection = null;
        // Starting with an empty iterator makes the first next() load the first map entry.
        this.innerIterator = EmptyModifiableIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Moves to the next entry only when the current collection is used up. With {a=[1,2],
        // b=[3]}, calls return 1 and 2, then load b's collection and return 3.
        if (!this.innerIterator.hasNext()) {
            Map.Entry next = (Map.Entry) this.outerIterator.next();
            Object key = next.getKey();
            this.currentKey = key;
            this.currentCollection = (Collection) next.getValue();
            Collection collection = this.currentCollection;
            this.innerIterator = collection.iterator();
        }
        return this.innerIterator.next();
    }

    @Override
    public final void remove() {
        this.innerIterator.remove();
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.outerIterator.remove();
        }
        KeyedMultimap.c(this.multimap);
    }
}
