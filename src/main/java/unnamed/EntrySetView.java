/*
 * Entry-set view over a map view of a map-backed multimap. Membership checks go to the owner's
 * submap entries and iteration goes to an EntrySetIterator. Removal drops the whole value
 * collection for the entry's key from the multimap's backing map, then lowers the multimap's total
 * size by that collection's count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class EntrySetView extends AbstractEntrySet {
    public final MultimapMapView owner;

    public EntrySetView(MultimapMapView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Iterator iterator() {
        return new EntrySetIterator(owner);
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        MultimapMapView view = this.owner;
        Collection entries = view.submap.entrySet();
        Objects.requireNonNull(entries);
        // An incompatible or null entry makes the lookup throw, and that exception becomes false
        // instead.
        try {
            return entries.contains(object);
        } catch (ClassCastException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public final boolean remove(@CheckForNull Object object) {
        // Only entries present in the view are removed, and removal then goes by key alone.
        if (!contains(object)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Objects.requireNonNull(entry);
        Map.Entry entry2 = entry;
        MapBackedMultimap multimap = this.owner.multimap;
        Object key = entry2.getKey();
        Map map = multimap.map;
        Object removed = null;
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            // a key the map does not accept counts as absent
        }
        Collection collection = (Collection) removed;
        if (collection != null) {
            // Size is read before clear() makes it zero, so totalSize drops by the real count: a
            // collection of 3 values lowers it by 3.
            int size = collection.size();
            collection.clear();
            multimap.totalSize -= size;
        }
        // Returns true even when the backing map held no collection for the key.
        return true;
    }
}
