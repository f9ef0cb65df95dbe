/*
 * Static helpers that append a char and return the built text, copy a map into an unmodifiable
 * view, and turn codes 1 to 3 into display names.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DisplayTypeUtils {
    public static String appendWithChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static String toDisplayName(int i) {
        if (i == 1) {
            return "htmlDisplay";
        }
        if (i == 2) {
            return "nativeDisplay";
        }
        if (i != 3) {
            // Any code other than 1, 2 or 3 throws NullPointerException.
            throw null;
        }
        return "video";
    }

    public static String toDisplayConstant(int i) {
        // Unlike toDisplayName, an unknown code gives the text "null" instead of throwing.
        return i != 1 ? i != 2 ? i != 3 ? "null" : "VIDEO" : "NATIVE_DISPLAY" : "HTML_DISPLAY";
    }
}
