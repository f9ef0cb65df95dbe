/*
 * Once both flows have emitted, emits transform of their latest values on each new emission.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

fun <T1, T2, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
): Flow<R> = combineTransform(flow, flow2) { it1, it2 ->
    emit(transform(it1, it2))
}
