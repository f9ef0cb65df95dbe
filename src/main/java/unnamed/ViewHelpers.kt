package unnamed

import android.content.res.Resources

/**
 * This uses the system display density, not a context's, and truncates. For example, 3 dp at
 * density 2.625 is 7.875, which gives 7 px.
 */
fun dpToPx(dp: Int): Int =
    (dp * Resources.getSystem().displayMetrics.density).toInt()

fun logMessage(message: String?) {
    Logger.log(message)
}
