/*
 * Turns state messages into plain values for a collector. Read values go downstream, possibly as
 * null, and failure states end collection by rethrowing their cause.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DataFlowStates.Message

// Forwards the data of each state downstream, rethrowing read and final failures
class ResultUnwrappingFlow<in T>(private val upstream: FlowCollector<T?>) : FlowCollector<Message<T>> {
    /**
     * An Uninitialized message fails through error() with an IllegalStateException.
     */
    override suspend fun emit(value: Message<T>) {
        when (value) {
            is Message.ReadException -> throw value.cause
            is Message.Final -> throw value.cause
            is Message.Read -> upstream.emit(value.value)
            is Message.Uninitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
