package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

/**
 * Sorted set view over the keys of a sorted map; every sub-view shares the same owner.
 */
public class SortedKeySet extends MultimapKeySet implements SortedSet {
    /**
     * Owner handed unchanged to every head, tail and sub view, so all views made from this one
     * share it.
     */
    public final KeyedMultimap C;

    public SortedKeySet(KeyedMultimap multimap, SortedMap map) {
        super(multimap, map);
        this.C = multimap;
    }

    @Override
    @CheckForNull
    public final Comparator comparator() {
        return d().comparator();
    }

    public SortedMap d() {
        return (SortedMap) A;
    }

    @Override
    public final Object first() {
        // Follows the SortedMap contract: throws when the view is empty rather than returning
        // null.
        return d().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        return new SortedKeySet(C, d().headMap(toElement));
    }

    @Override
    public final Object last() {
        return d().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySet(C, d().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return new SortedKeySet(C, d().tailMap(fromElement));
    }
}
