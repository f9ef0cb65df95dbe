/*
 * Stand-in for androidx-lifecycle's ViewModel as the library files use it: its tags, the
 * closeables it holds, the cleared flag and onCleared.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class ClearableViewModel extends androidx.lifecycle.ViewModel {
    /**
     * These are not the base ViewModel's own state, so clearing the model never reads or closes
     * them.
     */
    HashMap<String, Object> bagOfTags;
    LinkedHashSet<Closeable> closeables;
    volatile boolean cleared;

    static void closeWithRuntimeException(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    protected void onCleared() {
    }
}
