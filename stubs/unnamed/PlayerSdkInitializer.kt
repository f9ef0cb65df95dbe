/* Stand-in for the Dailymotion player SDK's initializer, which is not served here. */
package unnamed

import android.content.Context
import android.util.Log

class PlayerSdkInitializer {
    fun initialize(context: Context) {
        Log.i("PlayerSdk", "Dailymotion player SDK initialized")
    }
}
