/*
 * Stand-in for androidx-lifecycle's ViewModel (zc4) as the library files use it: its tags, the
 * closeables it holds, the cleared flag and onCleared.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

class zc4 {
    HashMap<String, Object> a_4;
    LinkedHashSet<Closeable> b_3;
    volatile boolean c_3;

    static void b(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    void c() {
    }
}
