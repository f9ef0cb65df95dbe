/*
 * Sends messages to Timber at debug level. Timber drops them until a tree is planted.
 */
package unnamed

import timber.log.Timber

/** The app's debug log. */
object Logger {
    @JvmStatic
    fun log(message: String?) {
        Timber.d(message)
    }
}
