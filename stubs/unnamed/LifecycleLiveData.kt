// Stands for androidx-lifecycle's coroutine LiveData internals: the block runner and the LiveData
// scope the block emits through (both internal to the library), over its public LiveDataScope.
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

typealias LiveDataScope<T> = androidx.lifecycle.LiveDataScope<T>

class LiveDataScopeImpl<T>(private val target: MediatorLiveData<T>, context: CoroutineContext) : LiveDataScope<T> {
    private val context = context + Dispatchers.Main.immediate

    override val latestValue: T?
        get() = target.value

    // Unlike androidx-lifecycle, whose emit first removes any source added through emitSource,
    // this stub only sets the value, so an earlier source keeps writing to the target afterwards.
    override suspend fun emit(value: T) = withContext(context) {
        target.value = value
    }

    // androidx-lifecycle also removes the source of an earlier emitSource before adding this one;
    // here each call adds one more source.
    override suspend fun emitSource(source: LiveData<T>): DisposableHandle = withContext(context) {
        target.addSource(source) { target.value = it }
        DisposableHandle { target.removeSource(source) }
    }
}

class BlockRunner<T>(
    val liveData: MediatorLiveData<T>,
    val block: suspend LiveDataScope<T>.() -> Unit,
    private val timeoutInMs: Long,
    private val scope: CoroutineScope,
    val onDone: () -> Unit,
) {
    private var runningJob: Job? = null
    private var cancellationJob: Job? = null

    fun maybeRun() {
        cancellationJob?.cancel()
        cancellationJob = null
        if (runningJob != null) return
        runningJob = scope.launch {
            block(LiveDataScopeImpl(liveData, coroutineContext))
            onDone()
        }
    }

    fun cancel() {
        cancellationJob = scope.launch(Dispatchers.Main.immediate) {
            delay(timeoutInMs)
            if (!liveData.hasActiveObservers()) {
                runningJob?.cancel()
                runningJob = null
            }
        }
    }
}
