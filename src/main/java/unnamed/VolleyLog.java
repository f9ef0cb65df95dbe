/*
 * Logging helper that writes everything under one tag. verbose is gated by DEBUG, which is read
 * once at class load from the platform's loggable level, so changing that level later does not
 * affect the loaded class. debug and error always log. Every message is prefixed with the thread
 * id and the caller's simple class and method name.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class VolleyLog {
    public static final boolean DEBUG;
    /**
     * Used to skip this class's own stack frames when finding the caller.
     */
    public static final String CLASS_NAME;

    static {
        boolean debug;
        debug = Log.isLoggable("Volley", Log.VERBOSE);
        DEBUG = debug;
        CLASS_NAME = VolleyLog.class.getName();
    }

    public static void verbose(String format, Object... objArr) {
        if (DEBUG) {
            Log.v("Volley", buildMessage(format, objArr));
        }
    }

    public static void debug(String format, Object... objArr) {
        Log.d("Volley", buildMessage(format, objArr));
    }

    public static void error(String format, Object... objArr) {
        Log.e("Volley", buildMessage(format, objArr));
    }

    public static String buildMessage(String format, Object... objArr) {
        // Locale.US keeps number formatting the same on every device locale. A format that does
        // not match its arguments throws here.
        String fmt = String.format(Locale.US, format, objArr);
        String caller = "<unknown>";
        // Walk the stack past the first two frames and find the first non Volley class.
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        // Frames 0 and 1 are skipped, and the first later frame outside this class names the
        // caller. If no such frame exists, the caller stays <unknown>.
        for (int i = 2; i < trace.length; i++) {
            StackTraceElement elem = trace[i];
            String callingClass = elem.getClassName();
            if (!callingClass.equals(VolleyLog.CLASS_NAME)) {
                // Strips the package, then any outer class. For example, a.b.Outer$Inner calling
                // run becomes Inner.run.
                callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
                caller = callingClass.substring(callingClass.lastIndexOf('$') + 1) + '.' + elem.getMethodName();
                break;
            }
        }
        // Produces a line such as "[12] Inner.run: message", where 12 is the current thread id.
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, fmt);
    }
}
