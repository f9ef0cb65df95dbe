/*
 * Stand-in for the Dailymotion player SDK's Open Measurement helper, which is not served here:
 * ending a session is written to the log, nothing is measured or sent.
 */
package unnamed

import android.util.Log

object OmSdk {
    fun endSession() {
        Log.i("OmSdk", "session ended")
    }
}
