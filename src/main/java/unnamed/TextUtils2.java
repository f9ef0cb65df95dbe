/*
 * Static helpers that join a prefix, a fragment's text and a suffix, and set bit 128 in flags.
 */
package unnamed;

public final class TextUtils2 {
    public static String concat(String prefix, androidx.fragment.app.Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static int withFlagBit(int flags) {
        return flags | 0 | 0 | 0 | 128;
    }
}
