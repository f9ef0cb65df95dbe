/*
 * Runs the subclass's block through a ContextCollector bound to the collecting coroutine's
 * context, and releases that collector once collection ends.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class AbstractFlow<T> : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = ContextCollector(collector, currentCoroutineContext())
        try {
            // Runs the block-based subclass's block with the context-bound collector
            (this as BlockFlow<T>).block(safeCollector)
        } finally {
            // Runs on normal completion, on an exception and on cancellation.
            safeCollector.release()
        }
    }
}
