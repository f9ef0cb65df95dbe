/*
 * Stand-in for Guava's map-based multimap internals (AbstractMapBasedMultimap, its views and
 * iterators, and AbstractFuture's atomic helper types) under the names the library files use,
 * which the served Guava keeps private or names otherwise.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** A multimap kept as a map from key to value collection, with its total value count. */
class MapBackedMultimap {
    final Map map;
    int totalSize;

    MapBackedMultimap(Map map) {
        this.map = map;
    }
}

final class BackingMultimap extends MapBackedMultimap {
    BackingMultimap(Map map) {
        super(map);
    }
}

class KeyedMultimap {
    final Map D;
    int totalSize;

    KeyedMultimap(Map map) {
        this.D = map;
    }

    /** One value fewer. */
    static void c(KeyedMultimap multimap) {
        multimap.totalSize--;
    }
}

/** The map view of a multimap: a part of its map. */
final class MultimapMapView {
    final MapBackedMultimap multimap;
    final Map submap;

    MultimapMapView(MapBackedMultimap multimap, Map submap) {
        this.multimap = multimap;
        this.submap = submap;
    }
}

abstract class AbstractEntrySet extends AbstractSet {
    @Override
    public int size() {
        int count = 0;
        for (Iterator it = iterator(); it.hasNext(); it.next()) {
            count++;
        }
        return count;
    }
}

/** Entries of a map view; removing one takes its values off the multimap's count. */
final class EntrySetIterator implements Iterator {
    final MultimapMapView owner;
    final Iterator entries;
    Collection current;

    EntrySetIterator(MultimapMapView owner) {
        this.owner = owner;
        this.entries = owner.submap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        current = (Collection) entry.getValue();
        // The map's own entry is returned, with the raw value collection as its value, whereas
        // Guava returns a fixed entry whose value is a view that keeps the multimap's count in
        // step.
        return entry;
    }

    @Override
    public void remove() {
        entries.remove();
        owner.multimap.totalSize -= current.size();
        current.clear();
    }
}

/** The values of one key. */
class WrappedValueCollection extends AbstractCollection {
    final Object key;
    final Collection delegate;

    WrappedValueCollection(Object key, Collection delegate) {
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        // The delegate's own iterator is handed out, so removing through it leaves the multimap's
        // count and map as they were, whereas Guava's wrapped iterator lowers the count and drops
        // a key left empty.
        return delegate.iterator();
    }

    @Override
    public int size() {
        return delegate.size();
    }
}

class WrappedValueList extends AbstractList {
    final BackingMultimap multimap;
    final Object key;
    final List delegate;
    final WrappedValueCollection parent;

    WrappedValueList(BackingMultimap multimap, Object key, List delegate, WrappedValueCollection parent) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}

/** The key set of a multimap's map. */
class MultimapKeySet extends AbstractSet {
    final Map map;

    MultimapKeySet(KeyedMultimap multimap, Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}

/** The empty iterator. */
enum EmptyModifiableIterator implements Iterator {
    INSTANCE;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new IllegalStateException();
    }
}

/** AbstractFuture's state: value A, listeners B, waiters C. */
class Waiting {
    volatile Object A;
    volatile Listeners B;
    volatile Waiter C;
}

final class Waiter {
    static final Waiter TOMBSTONE = new Waiter();
    volatile Thread a;
    volatile Waiter b;
}

final class Listeners {
    static final Listeners TOMBSTONE = new Listeners();
}

abstract class AtomicHelper {
    abstract void setThread(Waiter waiter, Thread newValue);

    abstract void setNext(Waiter waiter, Waiter newValue);

    abstract boolean casWaiters(Waiting future, Waiter expect, Waiter update);

    abstract boolean casListeners(Waiting future, Listeners expect, Listeners update);

    abstract Listeners clearListeners(Waiting future);

    abstract Waiter clearWaiters(Waiting future);

    abstract boolean casValue(Waiting future, Object expect, Object update);
}

final class Cas {
    static boolean compareAndSwapObject(
            sun.misc.Unsafe unsafe, Object target, long offset, Object expect, Object update) {
        return unsafe.compareAndSwapObject(target, offset, expect, update);
    }
}
