/*
 * Holds the load-state type and a toast helper. The type's only case, Loading, carries no message.
 */
package unnamed

import android.content.Context

/** A view model's load state; [message] is what the screen shows for it, if anything. */
sealed class LoadState(val message: String?) {
    object Loading : LoadState(null)
}

/** Shows a message as a short toast. */
object ToastHelper {
    fun show(message: String?, context: Context) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
