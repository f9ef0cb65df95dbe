/*
 * Stand-in for kotlinx-coroutines internals under the names the library files use: the block
 * flow and its context-bound collector, the NO_VALUE marker, undispatched emission, the
 * combining of several flows (CombineInternal, FlowCombiner) and a two-part coroutine context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

/** A flow that runs [block] on each collection. */
open class BlockFlow<T>(val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()

/** Passes values on to [collector] until released. */
class ContextCollector<T>(private val collector: FlowCollector<T>, val collectContext: CoroutineContext) :
    FlowCollector<T> {
    private var released = false

    override suspend fun emit(value: T) {
        // Only use after release is checked here; kotlinx's SafeCollector also throws when emit
        // runs in another coroutine context than the collection's.
        check(!released) { "Flow collector used after collection ended" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}

/** Marks "no value yet". */
internal object NO_VALUE {
    override fun toString() = "NO_VALUE"
}

/** The number of thread-context elements in this context. */
internal fun CoroutineContext.threadContextState(): Any =
    fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

/** Runs [block] with [value] in [context]. */
internal suspend fun <T> withContextUndispatched(
    context: CoroutineContext, value: T, contextState: Any, block: suspend (T) -> Unit,
) = withContext(context) { block(value) }

/** Combines flows: once each has emitted, every new value runs the block with the latest of all. */
object CombineInternal {
    suspend fun combineInternal(
        collector: FlowCollector<Any?>,
        flows: Array<out Flow<Any?>>,
        block: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    ) = combine(*flows) { it }.collect { block(collector, it) }
}

object FlowCombiner {
    @JvmStatic
    suspend fun combine(collector: FlowCollector<Any?>, flows: Array<out Flow<Any?>>, block: CombineContinuation) =
        CombineInternal.combineInternal(collector, flows) { target, args -> block.emitCombined(target, args) }
}

/** Emits the transform of the first two latest values. */
class CombineContinuation(private val transform: suspend (Any?, Any?) -> Any?, completion: Continuation<*>?) {
    suspend fun emitCombined(collector: FlowCollector<Any?>, args: Array<Any?>) =
        collector.emit(transform(args[0], args[1]))
}

/** A context made of [left] and one more [element]. */
class CombinedContext(private val left: CoroutineContext, private val element: CoroutineContext.Element) :
    CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = when {
        element[key] != null -> left
        else -> left.minusKey(key).let { if (it === left) this else it + element }
    }
}

/** A dispatcher that runs blocks through an Android handler. */
abstract class HandlerDispatcher : kotlinx.coroutines.CoroutineDispatcher()

class HandlerContext(val handler: android.os.Handler, val name: String?, val invokeImmediately: Boolean) :
    HandlerDispatcher() {
    /**
     * invokeImmediately is ignored and every block is posted; kotlinx's HandlerContext skips
     * dispatch when that flag is set and the caller already runs on the handler's looper.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
