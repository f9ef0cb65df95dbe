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

/** TypefaceCompat's API 26 base over the platform font-family class and its typeface factory. */
abstract class TypefaceCompatApi26Impl {
    Class<?> mFontFamily;
    java.lang.reflect.Method mCreateFromFamiliesWithDefault;

    TypefaceCompatApi26Impl() {
        try {
            mFontFamily = Class.forName("android.graphics.FontFamily");
            // Only the font-family class and its factory method are looked up here; androidx's
            // TypefaceCompatApi26Impl also looks up the add-font, freeze and abort methods by
            // reflection.
            mCreateFromFamiliesWithDefault = obtainCreateFromFamiliesWithDefaultMethod(mFontFamily);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            mFontFamily = null;
            mCreateFromFamiliesWithDefault = null;
        }
    }

    abstract android.graphics.Typeface createFromFamiliesWithDefault(Object family);

    abstract java.lang.reflect.Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> familyClass) throws NoSuchMethodException;
}

/** ViewCompat's private map of the per-view property animators, as FlowLayout reads it. */
final class ViewCompatInternals {
    static final java.util.WeakHashMap<android.view.View, androidx.core.view.ViewPropertyAnimatorCompat> viewPropertyAnimatorMap = new java.util.WeakHashMap<>();
}

/** The material library's styleable attribute sets: FlowLayout's (item spacing, line spacing). */
final class MaterialStyleable {
    static final int[] FlowLayout = {com.sollevel.tvradio_gr.R.attr.itemSpacing, com.sollevel.tvradio_gr.R.attr.lineSpacing};
}
