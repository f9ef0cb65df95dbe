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

/** ViewCompat as FlowLayout uses it: the per-view animators (a_4) and the layout direction (e.d). */
final class qc4 {
    static final java.util.WeakHashMap<android.view.View, ld4> a_4 = new java.util.WeakHashMap<>();
    static final Api e = new Api();

    static final class Api {
        int d(android.view.View view) {
            return view.getLayoutDirection();
        }
    }
}

/** A view's property animator. */
final class ld4 {
}

/** MarginLayoutParamsCompat: end (b) and start (c) margins. */
final class w62 {
    static int b(android.view.ViewGroup.MarginLayoutParams params) {
        return params.getMarginEnd();
    }

    static int c(android.view.ViewGroup.MarginLayoutParams params) {
        return params.getMarginStart();
    }
}

/** The styleable attribute sets: Q is FlowLayout's (item spacing, line spacing). */
final class x13 {
    static final int[] Q = {com.sollevel.tvradio_gr.R.attr.itemSpacing, com.sollevel.tvradio_gr.R.attr.lineSpacing};
}
