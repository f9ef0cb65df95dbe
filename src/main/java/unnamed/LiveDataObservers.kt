/*
 * Extension wrappers that let lifecycle owners and fragments observe LiveData through
 * LiveDataObserveKt, which does the registration.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes for this owner's lifetime and passes on only non-null values. */
fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, block: (T) -> Unit) =
    LiveDataObserveKt.observeNonNull(this, liveData, block)

/** Observes for the lifetime of the fragment's view and passes on only non-null values. */
fun <T> Fragment.observeNonNullInFragment(liveData: LiveData<T>, block: (T) -> Unit) =
    LiveDataObserveKt.observeNonNullOnView(this, liveData, block)

/**
 * Delegates to observeNonNullInFragment, so it has the same lifetime and the same null filtering.
 */
fun <T> Fragment.observeInFragment(liveData: LiveData<T>, block: (T) -> Unit) =
    observeNonNullInFragment(liveData, block)
