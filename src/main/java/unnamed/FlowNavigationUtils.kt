/*
 * Gathers Flow operators, int range builders, argument checks and a NavController lookup into one
 * singleton that also acts as a ComponentProvider, ViewListener and Resettable. collectSafely
 * separates upstream failures from collector failures. first and firstMatching stop collection
 * early with an abort exception tied to their own collector. stateIn feeds an upstream into a
 * MutableStateFlow under a SharingStarted strategy. NavControllers travel through view tags, so
 * setNavController must tag a view or one of its ancestors before findNavControllerByView can find
 * it.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import com.sollevel.tvradio_gr.R
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.util.ArrayDeque
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

public object FlowNavigationUtils : ComponentProvider, ViewListener, Resettable {
    /**
     * Exposed to Java as a static field; one instance serves every caller.
     */
    @JvmField
    public val emptyHolder: EmptyHolder = EmptyHolder()

    /**
     * Collects the flow into [collector]. Returns the exception thrown upstream, or null when the flow
     * completed normally. Exceptions thrown by [collector] and cancellation are rethrown.
     */
    public suspend fun <T> Flow<T>.collectSafely(collector: FlowCollector<T>): Throwable? {
        // Set only when the collector throws, so the catch below can tell a collector failure from
        // an upstream one.
        var fromDownstream: Throwable? = null
        try {
            collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    fromDownstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            val downstream = fromDownstream
            // Identity with the recorded exception means the failure came from the collector and
            // passed back up through collect.
            if (downstream != null && downstream == e) {
                throw e
            }
            // A failure that is this coroutine's own cancellation is rethrown, so cancellation
            // keeps propagating.
            val job = coroutineContext[Job]
            if (job != null && job.isCancelled && job.getCancellationException() == e) {
                throw e
            }
            // No collector failure was recorded, so e came from upstream and is returned instead
            // of thrown.
            if (downstream == null) {
                return e
            }
            // When both sides failed, an upstream CancellationException is attached to the
            // collector's exception. Otherwise the upstream exception is thrown and carries the
            // collector's exception as suppressed.
            if (e is CancellationException) {
                downstream.addSuppressed(e)
                throw downstream
            }
            e.addSuppressed(downstream)
            throw e
        }
        return null
    }

    public suspend fun <T> FlowCollector<T>.collectInto(flow: Flow<T>) {
        if (this is ThrowingCollector) {
            // emitting into a throwing collector always fails
            throw NullPointerException()
        }
        flow.collect(this)
    }

    public fun <T> Flow<T>.distinctFlow(): Flow<T> {
        if (this is StateFlow<*>) return this // StateFlow is always distinct by nature
        // A distinct wrapper that already uses the same default selector and equivalence is
        // returned as is, so calling this twice doesn't stack two wrappers.
        val keySelector = DefaultKeySelector
        val areEquivalent = DefaultAreEquivalent
        if (this is DistinctFlowImpl<*> && this.keySelector === keySelector && this.areEquivalent === areEquivalent) {
            return this
        }
        return DistinctFlowImpl(this)
    }

    public fun findNavControllerByView(view: View): NavController {
        // Walks from the view up through each parent that is a View and returns the first
        // NavController found under the tag. The walk stops at the first parent that isn't a View.
        return generateSequence(view) { it.parent as? View }
            .mapNotNull { it.getTag(R.id.nav_controller_view_tag) as? NavController }
            .firstOrNull()
            ?: throw IllegalStateException("View $view does not have a NavController set")
    }

    public fun setNavController(view: View, navController: NavController) {
        // Stores the controller under the tag id that findNavControllerByView reads, so it is
        // found from this view and from every descendant reached through View parents.
        view.setTag(R.id.nav_controller_view_tag, navController)
    }

    public suspend fun <T> Flow<T>.first(): T {
        // This sentinel is distinct from any element, so a flow whose first element is null
        // returns null instead of failing.
        var result: Any? = NullSurrogate.NULL
        val collector = object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                result = value
                throw AbortFlowException(this)
            }
        }
        try {
            collect(collector)
        } catch (e: AbortFlowException) {
            // only the abort raised by this collector ends the search
            if (e.owner !== collector) throw e
        }
        if (result === NullSurrogate.NULL) throw NoSuchElementException("Expected at least one element")
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    public suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): T {
        var result: Any? = NullSurrogate.NULL
        val collector = object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Non-matching elements return normally, so collection continues to the next one.
                if (predicate(value)) {
                    result = value
                    throw AbortFlowException(this)
                }
            }
        }
        try {
            collect(collector)
        } catch (e: AbortFlowException) {
            // only the abort raised by this collector ends the search
            if (e.owner !== collector) throw e
        }
        // Reached when the flow completed and no element matched, which includes an empty flow.
        if (result === NullSurrogate.NULL) {
            throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    public fun <T> Flow<T>.flowOnContext(context: CoroutineContext): Flow<T> {
        // Fails with IllegalArgumentException when the context carries a Job; an empty context
        // returns the same flow without wrapping.
        require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }
        if (context == EmptyCoroutineContext) return this
        // A fusible flow merges the context into itself instead of adding another operator layer.
        return if (this is FusibleFlow<T>) {
            fuse(context = context)
        } else {
            ChannelFlowOperatorImpl(this, context)
        }
    }

    public fun <T> Flow<T>.stateIn(scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> {
        var config: SharingConfig<T>? = null
        if (this is ChannelFlow<T>) {
            // For a ChannelFlow whose channel operators can be dropped, the bare upstream is
            // shared and collected in the channel flow's context. Otherwise the flow itself runs
            // in the scope's context.
            val upstream = dropChannelOperators()
            if (upstream != null) {
                config = SharingConfig(upstream, context)
            }
        }
        val sharing = config ?: SharingConfig(this, EmptyCoroutineContext)
        val state = MutableStateFlow(initialValue)
        val upstream = sharing.upstream
        // Eagerly starts dispatched. Any other strategy starts undispatched, so the coroutine
        // starts collecting commands before launch returns.
        val start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
        val job = scope.launch(sharing.context, start) {
            // The strategy starts and stops collecting as subscribers come and go. The state flow
            // is the collector, so each upstream value replaces its current value.
            started.command(state.subscriptionCount).distinctUntilChanged().collectLatest { command ->
                when (command) {
                    // collectLatest cancels this running collection when a new command arrives,
                    // which is how STOP halts the upstream.
                    SharingCommand.START -> upstream.collect(state)
                    SharingCommand.STOP -> Unit
                    // Besides stopping, this puts the state back to initialValue.
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = initialValue
                }
            }
        }
        return ReadonlyStateFlow(state, job)
    }

    public infix fun IntProgression.step(step: Int): IntProgression {
        require(step > 0) { "Step must be positive, was: $step." }
        // Keeps the progression's direction and replaces only the magnitude: (10 downTo 1) step 3
        // gives step -3, visiting 10, 7, 4, 1.
        return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
    }

    public infix fun Int.until(to: Int): IntRange {
        // to - 1 would overflow for Int.MIN_VALUE, and no Int lies below it, so an empty range is
        // returned. For example, 0 until 3 gives 0..2.
        if (to <= Int.MIN_VALUE) return IntRange.EMPTY
        return IntRange(this, to - 1)
    }

    override fun provideComponent(): Any {
        return ComponentHolder.INSTANCE.get().component()
    }

    public fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = ReadonlyStateFlow(this, null)

    public fun checkNonNullEntry(key: Any?, value: Any?) {
        // The key is checked first, so an entry with both key and value null reports the null key.
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")
        }
        if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    public fun checkNonNegative(value: Int, role: String): Int {
        // Zero passes. The value is returned so the check can wrap an argument inline.
        require(value >= 0) { "$role cannot be negative but was: $value" }
        return value
    }

    public fun createTypeCheckerState(
        isErrorTypeEqualsToAnything: Boolean,
        isStubTypeEqualsToAnything: Boolean = true,
        typeSystemContext: ClassicTypeSystemContext = SimpleClassicTypeSystemContext,
        kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default,
        kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
    ): TypeCheckerState = TypeCheckerState(
        isErrorTypeEqualsToAnything,
        isStubTypeEqualsToAnything,
        typeSystemContext,
        kotlinTypePreparator,
        kotlinTypeRefiner
    )

    /**
     * Uses a fixed step of -1: 5 downTo 2 gives 5, 4, 3, 2, and a to above this value gives an
     * empty progression.
     */
    public infix fun Int.downTo(to: Int): IntProgression = IntProgression.fromClosedRange(this, to, -1)

    public fun <T> ReceiveChannel<T>.receiveAsFlow(): Flow<T> = ChannelAsFlow(this, false)

    public fun <T, V> Flow<T>.transformFlow(transform: suspend FlowCollector<V>.(T) -> Unit): Flow<V> =
        TransformingFlow(transform, this)

    override fun onView(view: View) {
    }

    override fun reset() {
    }

    override fun create(): Any {
        // Each call returns a new, empty deque; nothing is shared between calls.
        return ArrayDeque<Any?>()
    }
}
