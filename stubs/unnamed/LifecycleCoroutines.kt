/*
 * Stand-in for androidx-lifecycle's pausing dispatcher (Kotlin-internal in the library): blocks
 * run on the main thread while the lifecycle is at least the given state, wait while it is
 * below, and the job is cancelled when it is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class DispatchQueue {
    private var paused = true
    private var finished = false
    private val queue = ArrayDeque<Runnable>()

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        drainQueue()
    }

    fun finish() {
        finished = true
        drainQueue()
    }

    /**
     * Here nothing guards against re-entry, so a runnable that starts another drain runs the queue
     * from inside itself, whereas androidx-lifecycle's DispatchQueue skips a drain that is already
     * in progress.
     */
    private fun drainQueue() {
        while ((finished || !paused) && queue.isNotEmpty()) queue.removeFirst().run()
    }

    fun dispatchAndEnqueue(context: CoroutineContext, runnable: Runnable) {
        Dispatchers.Main.immediate.dispatch(context, Runnable {
            queue.addLast(runnable)
            drainQueue()
        })
    }
}

class PausingDispatcher : CoroutineDispatcher() {
    val dispatchQueue = DispatchQueue()

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatchQueue.dispatchAndEnqueue(context, block)
}

class LifecycleController(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val dispatchQueue: DispatchQueue,
    private val parentJob: Job,
) {
    private val observer = LifecycleEventObserver { source, _ ->
        val state = source.lifecycle.currentState
        when {
            state == Lifecycle.State.DESTROYED -> {
                parentJob.cancel()
                finish()
            }
            state < minState -> dispatchQueue.pause()
            else -> dispatchQueue.resume()
        }
    }

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            parentJob.cancel()
            finish()
        } else {
            lifecycle.addObserver(observer)
        }
    }

    fun finish() {
        lifecycle.removeObserver(observer)
        dispatchQueue.finish()
    }
}
