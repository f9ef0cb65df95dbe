package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Whether the device declares the leanback (TV) feature. */
fun Context.hasTvFeature(): Boolean =
    packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

@ColorInt
fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Fragment.changeStatusBarColor(@ColorInt color: Int) {
    requireActivity().window.statusBarColor = color
}

/** Blocks the calling thread until the flow's first value. */
fun <T> Flow<T>.firstBlocking(): T = runBlocking { first() }

/** Observes for the lifetime of the fragment's view. */
fun <T> Fragment.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { block(it) }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showAnimated() {
    if (visibility == View.VISIBLE) return
    alpha = 0f
    show()
    animate().alpha(1f)
}

fun View.hideAnimated() {
    if (visibility != View.VISIBLE) return
    animate().alpha(0f).withEndAction {
        hide()
        alpha = 1f
    }
}

@ColorInt
fun Context.getColorRes(@ColorRes res: Int): Int = getColorCompat(res)
