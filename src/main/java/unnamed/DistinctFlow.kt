/*
 * Wraps a flow and passes a value downstream only when it differs from the value passed just
 * before it. Each collect keeps its own last key, which starts at the NO_VALUE sentinel.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    private val keySelector: (T) -> Any? = { it }

    private val areEquivalent: (Any?, Any?) -> Boolean = { old, new -> old == new }

    override suspend fun collect(collector: FlowCollector<T>) {
        val previousKeyRef = Ref.ObjectRef<Any?>().apply { element = NO_VALUE }

        upstream.collect(
            object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    val key = keySelector(value)
                    val previousKey = previousKeyRef.element

                    // The sentinel check lets the first value always pass; upstream 1, 1, 2, 1
                    // emits 1, 2, 1.
                    if (previousKey != NO_VALUE && areEquivalent(previousKey, key)) {
                        return
                    }

                    previousKeyRef.element = key
                    collector.emit(value)
                }
            },
        )
    }
}
