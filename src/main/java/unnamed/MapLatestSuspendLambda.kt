package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

// Applies the transform to each value and emits the result; a newer value cancels the pending transform.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T1, T2> mapLatest(flow: Flow<T1>, transform: suspend (T1) -> T2): Flow<T2> = flow.transformLatest { value ->
    emit(transform(value))
}
