/*
 * Small adapters for observing LiveData values and for routing view-model events to an activity's
 * navigation.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.navigation.NavDirections

/** Hands each non-null value a LiveData emits to a handler. */
class LiveDataObserver<T>(private val handler: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        // Null emissions are dropped, so the handler only receives values.
        if (value != null) handler(value)
    }
}

/** An activity's view-model events: navigation directions go to the activity's controller. */
class BaseEventHandler(private val activity: BaseBindingActivity<*, *>) : (Any) -> Unit {
    override fun invoke(event: Any) {
        // Any event that is not NavDirections is ignored.
        if (event is NavDirections) activity.navController.navigate(event)
    }
}
