/*
 * Streams the result of a Room query and re-runs the query each time the invalidation tracker
 * reports a change to the given tables. The collector side creates a signal channel that already
 * holds one signal and launches a producer on a chosen dispatcher. It then forwards every result
 * the producer sends to the FlowCollector, and the producer unregisters its observer when it
 * stops.
 */
package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

class CoroutinesRoomCreateFlow(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val tableNames: Array<String>,
    private val callable: Callable<Any>
) {

    inner class ChannelInvalidationObserver(
        tables: Array<String>,
        private val channel: Channel<Unit>,
    ) : InvalidationTracker.Observer(tables) {

        /**
         * The signal channel is conflated, so trySend never suspends here, and bursts of
         * invalidations merge into one pending re-run.
         */
        override fun onInvalidated(tables: Set<String>) {
            channel.trySend(Unit)
        }
    }


    inner class CreateFlowCollector(
        private val inTransaction: Boolean,
        private val database: RoomDatabase,
        private val collector: FlowCollector<Any>,
        private val tableNames: Array<String>,
        private val callable: Callable<Any>
    ) {

        suspend fun run(scope: CoroutineScope) {
            // Conflation keeps at most one pending signal: three invalidations during a running
            // query cause one extra query, not three.
            val invalidationChannel = Channel<Unit>(Channel.CONFLATED)
            val observer = ChannelInvalidationObserver(tableNames, invalidationChannel)
            invalidationChannel.trySend(Unit) // Initial signal to perform first query.
            // A dispatcher from the TransactionElement already in the context comes first;
            // otherwise inTransaction picks the transaction or query dispatcher.
            val coroutineDispatcher = scope.coroutineContext[TransactionElement]?.transactionDispatcher
                ?: if (inTransaction) database.transactionDispatcher else database.queryDispatcher

            // Rendezvous: the producer suspends on each send until the collector takes the result,
            // so queries never run ahead of consumption.
            val result = Channel<Any>(Channel.RENDEZVOUS)

            scope.launch(coroutineDispatcher) {
                CreateFlowProducer(database, observer, result, callable, invalidationChannel).run()
            }

            collector.emitAll(result)
        }
    }

    inner class CreateFlowProducer(
        private val database: RoomDatabase,
        private val observer: ChannelInvalidationObserver,
        private val resultChannel: Channel<Any>,
        private val callable: Callable<Any>,
        private val channel: Channel<Unit>
    ) {

        suspend fun run() {
            database.invalidationTracker.addObserver(observer)
            try {
                // The loop waits for each signal and ends only when the signal channel closes or
                // the coroutine is cancelled.
                for (signal in channel) {
                    val result = callable.call()
                    resultChannel.send(result)
                }
            } finally {
                // Runs on cancellation too, so the tracker keeps no observer after collection
                // stops.
                database.invalidationTracker.removeObserver(this.observer)
            }
        }
    }

    suspend fun invokeSuspend(collector: FlowCollector<Any>) {
        coroutineScope {
            CreateFlowCollector(this@CoroutinesRoomCreateFlow.inTransaction, database, collector, tableNames, callable).run(this)
        }
    }
}
