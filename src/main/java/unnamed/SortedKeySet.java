/*
 * Adapts a SortedMap's keys to the SortedSet interface. Ordering queries go straight to the map,
 * and every range view wraps the map's own range view in a new SortedKeySet.
 */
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
    public final KeyedMultimap multimap;

    public SortedKeySet(KeyedMultimap multimap, SortedMap map) {
        super(multimap, map);
        this.multimap = multimap;
    }

    @Override
    @CheckForNull
    public final Comparator comparator() {
        // A null result means the keys use their natural ordering, as the SortedMap contract
        // defines.
        return sortedMap().comparator();
    }

    public SortedMap sortedMap() {
        return (SortedMap) map;
    }

    @Override
    public final Object first() {
        // Follows the SortedMap contract: throws when the view is empty rather than returning
        // null.
        return sortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        // Range views follow the SortedMap bounds. For keys 1, 3 and 5, headSet(3) holds 1,
        // tailSet(3) holds 3 and 5, and subSet(1, 5) holds 1 and 3.
        return new SortedKeySet(multimap, sortedMap().headMap(toElement));
    }

    @Override
    public final Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySet(multimap, sortedMap().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return new SortedKeySet(multimap, sortedMap().tailMap(fromElement));
    }
}
