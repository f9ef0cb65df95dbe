package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** observeNonNullInFragment in its call form with the fragment as the first argument. */
fun <T> observeNonNullInFragment(fragment: Fragment, observable: LiveData<T>, setProperty: (T) -> Unit) =
    fragment.observeNonNullInFragment(observable, setProperty)

/** The same, called on the LiveData. */
fun <T> LiveData<T>.observeNonNullInFragment(fragment: Fragment, setProperty: (T) -> Unit) =
    fragment.observeNonNullInFragment(this, setProperty)
