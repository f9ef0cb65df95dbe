/*
 * Wraps a media metrics LogSessionId, with a shared instance for no session.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
    public static final LogSessionHolder NO_SESSION;
    public final LogSessionId sessionId;

    static {
        // Built once from LOG_SESSION_ID_NONE and reused wherever a holder without a session is
        // needed.
        NO_SESSION = new LogSessionHolder(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public LogSessionHolder(final LogSessionId sessionId) {
        this.sessionId = sessionId;
    }
}
