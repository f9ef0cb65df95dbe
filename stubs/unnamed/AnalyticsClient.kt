/*
 * Stand-in for the Firebase Analytics client and its user-property task, which are not served
 * here: a user property set is written to the log.
 */
package unnamed

import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsClient {
    fun enqueue(task: UserPropertyTask) = task.run()
}

class UserPropertyTask(
    private val client: AnalyticsClient,
    private val origin: String?,
    private val name: String,
    private val value: Any?,
    private val fromApp: Boolean
) : Runnable {
    override fun run() {
        // Only logs here; Firebase Analytics records the user property.
        Log.i(FirebaseAnalytics.TAG, "user property $name=$value")
    }
}
