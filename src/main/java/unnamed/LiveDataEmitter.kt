package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that emits values to a LiveData
 */
public class LiveDataEmitter<T>(public val liveData: LiveDataScope<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values are forwarded in collection order; suspending here also pauses the upstream flow.
        liveData.emit(value)
    }
}
