package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Block that forwards every value of the flow into a LiveData
 */
public fun <T> Flow<T>.LiveDataCollector(): suspend LiveDataScope<T>.() -> Unit = {
    this@LiveDataCollector.collect(LiveDataEmitter(this))
}
