/*
 * Keeps ClearableViewModel entries under string keys and tears them all down in one pass. After
 * closeAll() the map is empty, so a second call does nothing until new entries are put in.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Holds entries by key; {@link #closeAll()} marks each one cleared, closes what it holds and
 * removes all entries.
 */
public final class CloseableRegistry {
    public final HashMap<String, ClearableViewModel> entries = new HashMap<>();

    public final void closeAll() {
        for (ClearableViewModel entry : entries.values()) {
            // The cleared flag is set before any resource of the entry is closed.
            entry.cleared = true;
            HashMap tags = entry.bagOfTags;
            if (tags != null) {
                // Each collection is locked while it is walked, against other code that locks the
                // same collection.
                synchronized (tags) {
                    for (Object obj : entry.bagOfTags.values()) {
                        ClearableViewModel.closeWithRuntimeException(obj);
                    }
                }
            }
            LinkedHashSet closeables = entry.closeables;
            if (closeables != null) {
                synchronized (closeables) {
                    Iterator it = entry.closeables.iterator();
                    while (it.hasNext()) {
                        ClearableViewModel.closeWithRuntimeException((Closeable) it.next());
                    }
                }
            }
            // Runs only after both the tags and the closeables of this entry have been closed.
            entry.onCleared();
        }
        entries.clear();
    }
}
