/*
 * Runs a block on a fresh PausingDispatcher whose dispatch queue is given to a LifecycleController
 * for the lifecycle and minimum state, then finishes the controller.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> CoroutineScope.whenStateAtLeast(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T {
    // Without a parent Job the call fails with IllegalStateException before anything is created.
    val parentJob = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val dispatcher = PausingDispatcher()
    val controller = LifecycleController(lifecycle, state, dispatcher.dispatchQueue, parentJob)
    try {
        return withContext(dispatcher, block)
    } finally {
        // Runs on normal return, exception and cancellation alike.
        controller.finish()
    }
}
