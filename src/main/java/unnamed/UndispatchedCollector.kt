/*
 * Wraps a FlowCollector so that each emit runs the wrapped collector in the given context without
 * dispatching. The thread context state and the emitting lambda are created once and reused for
 * every emit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    internal val contextState = context.threadContextState()

    private val emitRefCollector: suspend (value: T) -> Unit = {
        collector.emit(it)
    }

    override suspend fun emit(value: T) = withContextUndispatched(context, value, contextState, emitRefCollector)
}
