/*
 * Runs block in a LiveDataScopeImpl on the current coroutine context, then calls onDone.
 */
package unnamed

import kotlin.coroutines.coroutineContext

private suspend fun <T> BlockRunner<T>.runBlock() {
    val liveDataScope = LiveDataScopeImpl(liveData, coroutineContext)
    block.invoke(liveDataScope)
    onDone()
}
