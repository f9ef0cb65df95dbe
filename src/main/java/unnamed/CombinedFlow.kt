/*
 * Presents a three-argument suspend combiner as a Flow. On collection it hands the collector and
 * flows to CombineInternal.combineInternal, and emits the combiner's result over the first three
 * args each time that call supplies them.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CombinedFlow(
    private val flows: Array<Flow<Any?>>,
    private val combiner: suspend (Any?, Any?, Any?) -> Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        CombineInternal.combineInternal(collector, flows) { target: FlowCollector<Any?>, args: Array<Any?> ->
            target.emit(combiner(args[0], args[1], args[2]))
        }
    }
}
