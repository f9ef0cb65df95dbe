/*
 * Stand-in for androidx-core's accessibility node wrapper as the library files use it: the node
 * it wraps.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

final class AccessibilityHost {
    final AccessibilityNodeInfo nodeInfo;

    AccessibilityHost(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}

/** TypefaceCompat's base over the platform font-family class (g) and its typeface factory (m). */
abstract class x64 {
    Class<?> g;
    java.lang.reflect.Method m;

    x64() {
        try {
            g = Class.forName("android.graphics.FontFamily");
            m = q(g);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            g = null;
            m = null;
        }
    }

    abstract android.graphics.Typeface k(Object family);

    abstract java.lang.reflect.Method q(Class<?> familyClass) throws NoSuchMethodException;
}
