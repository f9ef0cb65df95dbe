package unnamed

import androidx.fragment.app.Fragment
import com.sollevel.core.tools.AutoCleanedValue

/** A value kept for the lifetime of the fragment's view, made on first read. */
fun <T : Any> Fragment.autoCleaned(initializer: (() -> T)? = null): AutoCleanedValue<T> =
    AutoCleanedValue(this, initializer)

/** The same, with onDestroy run when the view goes and a value was held. */
fun <T : Any> Fragment.autoCleaned(onDestroy: () -> Unit, initializer: (() -> T)? = null): AutoCleanedValue<T> =
    AutoCleanedValue(this, initializer, onDestroy)
