/*
 * Kotlin helpers that read resources and theme colors through a Context, turn dp into pixels and
 * label a date chip; JvmName gathers these top-level functions into a ContextDrawables class for
 * Java callers. Several functions are second names that forward to another one, so each such pair
 * returns the same value.
 */
@file:JvmName("ContextDrawables")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.sollevel.tvradio_gr.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Read from a bool resource, so the answer follows whichever resource qualifier the current
 * configuration selects.
 */
fun Context.isTvMode(): Boolean = getBooleanRes(R.bool.tvMode)

fun Context.getBooleanRes(@BoolRes res: Int) = resources.getBoolean(res)

fun Context.getDrawableRes(@DrawableRes res: Int): Drawable? =
    ContextCompat.getDrawable(this, res)

/**
 * getDimension converts to pixels with these resources' display metrics and keeps the fraction,
 * unlike dpToPx.
 */
fun Context.getDimenRes(@DimenRes res: Int) = resources.getDimension(res)

fun Context.dimen(@DimenRes res: Int) = getDimenRes(res)

fun dimensionOf(context: Context, @DimenRes res: Int) = context.getDimenRes(res)

fun Context.getIntegerRes(@IntegerRes res: Int) = resources.getInteger(res)

fun Context.getInteger(@IntegerRes res: Int) = getIntegerRes(res)

fun Context.getStringFromResource(@StringRes res: Int): String = getString(res)

fun Context.getColorFromAttr(@AttrRes attr: Int): Int = resolveThemeColor(this, attr)

/**
 * Resolves a color attribute of the context's theme.
 */
fun resolveThemeColor(context: Context, @AttrRes resourceId: Int): Int {
    // A scratch value that resolveAttribute fills in; its third argument, true, follows references
    // until the final resource is reached.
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

/**
 * Before 06:00, day -1 shows text_now, and days 0 and 1 fall through to the weekday format.
 * For example, at 03:00 day 0 shows something like "Monday, 05" instead of text_today.
 */
fun Chip.setChipDateText(day: Int) {
    val currentHour = hourOfDay(currentDate())
    // Hours 0 to 5 count as early morning.
    val isEarlyMorning = currentHour < 6
    // At 14:00, day -1 gives text_yesterday, 0 gives text_today, 1 gives text_tomorrow, and 2
    // falls through to the weekday format.
    val dateText = when {
        day == -1 -> context.getString(
            if (isEarlyMorning) R.string.text_now else R.string.text_yesterday
        )
        day == 0 && !isEarlyMorning -> context.getString(R.string.text_today)
        day == 1 && !isEarlyMorning -> context.getString(R.string.text_tomorrow)
        else -> {
            // A fresh Date is taken because addDays changes it in place; on Monday the 5th, day 2
            // formats as something like "Wednesday, 07".
            val date = currentDate()
            date.addDays(day)
            SimpleDateFormat("EEEE, dd", Locale.getDefault()).format(date)
        }
    }
    text = dateText
}
