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
    public final HashMap<String, zc4> entries = new HashMap<>();

    public final void closeAll() {
        for (zc4 entry : entries.values()) {
            // Marked cleared before anything it holds is closed.
            entry.c_3 = true;
            HashMap tags = entry.a_4;
            if (tags != null) {
                // Iterates under the collection's own lock.
                synchronized (tags) {
                    for (Object obj : entry.a_4.values()) {
                        zc4.b(obj);
                    }
                }
            }
            LinkedHashSet closeables = entry.b_3;
            if (closeables != null) {
                synchronized (closeables) {
                    Iterator it = entry.b_3.iterator();
                    while (it.hasNext()) {
                        zc4.b((Closeable) it.next());
                    }
                }
            }
            // Runs after all held objects are closed.
            entry.c();
        }
        // The map is emptied only after every entry is processed.
        entries.clear();
    }
}
