/*
 * List extension that adds raw element access, copying, a list view and listeners.
 */
package unnamed;

import java.util.List;

public interface TrackList extends List {
    Object getRaw(int index);

    TrackList copy();

    List asList();

    void addListener(TrackListListener listener);
}
