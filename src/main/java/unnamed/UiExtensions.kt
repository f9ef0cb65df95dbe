/*
 * Context and Fragment helpers for colours, orientation, navigation, the keyboard, logging and
 * lifecycle-bound observation. The observe helpers bind to viewLifecycleOwner, so they must be
 * called while the fragment has a view.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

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
    // The observer is removed when the view is destroyed, so repeated onCreateView calls don't
    // stack observers.
    liveData.observe(viewLifecycleOwner) { block(it) }
}

@ColorInt
fun Context.getColorRes(@ColorRes res: Int): Int = getColorCompat(res)

fun Fragment.toast(@StringRes res: Int) = showToast(res)

fun Fragment.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * The bool resource is chosen by resource qualifiers, so the answer follows the current
 * configuration.
 */
fun Fragment.isTabletSize(): Boolean = requireContext().getBooleanRes(R.bool.tablet)

fun Fragment.isTvScreenMode(): Boolean = requireContext().isTvMode()

/**
 * Returns false when the back stack has nothing to pop.
 */
fun Fragment.navigateBack(): Boolean = findNavController().popBackStack()

fun Fragment.hideKeyboard() {
    // With no view, there is nothing to hide.
    view?.let { requireContext().hideKeyboard(it) }
}

/** Observes for the lifetime of the fragment's view, passing on only values that differ from the last. */
fun <T> Fragment.observeChange(liveData: LiveData<T>, block: (T) -> Unit) {
    // distinctUntilChanged compares values with equals and wraps the source in a new LiveData on
    // each call.
    liveData.distinctUntilChanged().observe(viewLifecycleOwner) { block(it) }
}

fun logError(message: String?, e: Throwable? = null) {
    // With a null throwable, Timber logs the message alone.
    Timber.e(e, message)
}
