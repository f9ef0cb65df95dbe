package unnamed

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * [MediatorLiveData] that runs [block] through a [BlockRunner] while it has active observers
 * and cancels it when it becomes inactive.
 */
class CoroutineLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: suspend LiveDataScope<T>.() -> Unit,
) : MediatorLiveData<T>() {
    /**
     * A dispatcher in context overrides Main.immediate. SupervisorJob follows context's Job but
     * keeps a failing child from cancelling the scope.
     */
    private var liveRunner: BlockRunner<T>? = BlockRunner(
        this,
        block,
        timeoutInMs,
        CoroutineScope(Dispatchers.Main.immediate + context + SupervisorJob(context[Job]))
    ) {
        // Once done, the runner is dropped, so later activations never rerun block.
        liveRunner = null
    }

    override fun onActive() {
        super.onActive()
        liveRunner?.maybeRun()
    }

    override fun onInactive() {
        super.onInactive()
        liveRunner?.cancel()
    }

    suspend fun awaitRun() {}
}
