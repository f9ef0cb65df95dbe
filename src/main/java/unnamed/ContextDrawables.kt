@file:JvmName("ContextDrawables")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.core.content.ContextCompat
import com.sollevel.tvradio_gr.R

fun Context.isTvMode(): Boolean = getBooleanRes(R.bool.tvMode)

fun Context.getBooleanRes(@BoolRes res: Int) = resources.getBoolean(res)

/**
 * Resolves a color attribute of the context's theme.
 */
fun resolveThemeColor(context: Context, @AttrRes resourceId: Int): Int {
    val value = TypedValue()
    // Only value.resourceId is read, so the attribute must resolve to a color resource.
    // Otherwise getColor throws.
    context.theme.resolveAttribute(resourceId, value, true)
    return ContextCompat.getColor(context, value.resourceId)
}

/**
 * This uses the system display density, not a context's, and truncates. For example, 3 dp at
 * density 2.625 is 7.875, which gives 7 px.
 */
fun dpToPx(dp: Int): Int =
    (dp * Resources.getSystem().displayMetrics.density).toInt()
