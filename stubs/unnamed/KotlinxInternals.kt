/*
 * Stand-in for kotlinx-coroutines internals the merged helpers FlowNavigationUtils and MiscHelpers
 * use (distinct, first, flowOn, stateIn, channel and transform flows, their markers), Kotlin's
 * empty coroutine context under the name UtilityKt, kotlin-reflect's mutability qualifier, inline-class caller, type-system context, preparator,
 * refiner and type-checker state (the library's are Java-only to Kotlin), and small single-method
 * interfaces and holders of bundled libraries (view listener, reset, component container).
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Kotlin's EmptyCoroutineContext. */
object UtilityKt : CoroutineContext by EmptyCoroutineContext

interface ViewListener {
    fun onView(view: View)
}

interface Resettable {
    fun reset()
}

/** Firebase's component container: components by their class. */
interface ComponentContainer {
    fun <T> get(type: Class<T>): T?
}

class EmptyHolder

/** A holder whose component is a plain object. */
class ComponentHolder {
    fun get(): ComponentHolder = this

    fun component(): Any = Any()

    companion object {
        @JvmField
        val INSTANCE = ComponentHolder()
    }
}

/** A collector that fails every emission with the error it was given. */
class ThrowingCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw error
}

object DefaultKeySelector : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}

object DefaultAreEquivalent : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean = old == new
}

/** Passes on each value whose key differs from the previous one. */
class DistinctFlowImpl<T>(private val upstream: Flow<T>) : Flow<T> {
    @JvmField
    val keySelector: (Any?) -> Any? = DefaultKeySelector

    @JvmField
    val areEquivalent: (Any?, Any?) -> Boolean = DefaultAreEquivalent

    override suspend fun collect(collector: FlowCollector<T>) {
        var previous: Any? = NullSurrogate.NULL
        upstream.collect { value ->
            val key = keySelector(value)
            if (previous === NullSurrogate.NULL || !areEquivalent(previous, key)) {
                previous = key
                collector.emit(value)
            }
        }
    }
}

object NullSurrogate {
    @JvmField
    val NULL = Any()
}

/** Thrown by a collector to end collection early; it names the collector. */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

/** A flow that takes a context into itself. */
interface FusibleFlow<T> : Flow<T> {
    fun fuse(context: CoroutineContext = EmptyCoroutineContext): Flow<T>
}

/** A flow collected in the given context. */
class ChannelFlowOperatorImpl<T>(private val flow: Flow<T>, private val context: CoroutineContext) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.flowOn(context).collect(collector)
}

/** A flow collected through a channel in its context; without operators it is its upstream. */
abstract class ChannelFlow<T>(@JvmField val context: CoroutineContext) : Flow<T> {
    open fun dropChannelOperators(): Flow<T>? = null
}

class SharingConfig<T>(@JvmField val upstream: Flow<T>, @JvmField val context: CoroutineContext)

/** A state flow seen read-only, with the job that feeds it. */
class ReadonlyStateFlow<T>(private val state: StateFlow<T>, @JvmField val job: Job?) : StateFlow<T> by state

/** The elements a channel receives, as a flow; consume cancels the channel when collection ends. */
class ChannelAsFlow<T>(private val channel: ReceiveChannel<T>, private val consume: Boolean) : Flow<T> {
    /**
     * Here nothing stops a consuming flow from being collected twice, whereas kotlinx.coroutines'
     * ChannelAsFlow throws IllegalStateException when a consumeAsFlow flow is collected a second
     * time.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            for (element in channel) collector.emit(element)
        } finally {
            if (consume) channel.cancel()
        }
    }
}

class TransformingFlow<T, V>(private val transform: suspend FlowCollector<V>.(T) -> Unit, private val flow: Flow<T>) : Flow<V> {
    /**
     * Here the transform gets the downstream collector directly, whereas kotlinx.coroutines'
     * transform runs it through a flow builder's SafeCollector, which rejects emission from
     * another coroutine context.
     */
    override suspend fun collect(collector: FlowCollector<V>) = flow.collect { collector.transform(it) }
}

enum class TypeQualifierKind { READ_ONLY, MUTABLE }

interface ClassicTypeSystemContext

object SimpleClassicTypeSystemContext : ClassicTypeSystemContext

open class KotlinTypePreparator {
    object Default : KotlinTypePreparator()
}

open class KotlinTypeRefiner {
    object Default : KotlinTypeRefiner()
}

class TypeCheckerState(
    @JvmField val isErrorTypeEqualsToAnything: Boolean,
    @JvmField val isStubTypeEqualsToAnything: Boolean,
    @JvmField val typeSystemContext: ClassicTypeSystemContext,
    @JvmField val kotlinTypePreparator: KotlinTypePreparator,
    @JvmField val kotlinTypeRefiner: KotlinTypeRefiner,
)

/** kotlin-reflect's caller that boxes and unboxes inline-class values; here it calls through. */
class InlineClassAwareCaller(
    @JvmField val descriptor: Any,
    private val caller: Caller,
    @JvmField val isDefault: Boolean,
) : Caller by caller
