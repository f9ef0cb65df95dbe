/*
 * Stand-in for room-ktx internals (Kotlin-internal in the library): the query and transaction
 * dispatchers of a database, over its executors, and the context element of a running
 * transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Each read wraps the executor in a new dispatcher, while room-ktx keeps one dispatcher per
 * database.
 */
val RoomDatabase.queryDispatcher: CoroutineDispatcher
    get() = queryExecutor.asCoroutineDispatcher()

val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = transactionExecutor.asCoroutineDispatcher()

/** Marks a coroutine running inside a transaction, with the dispatcher of its thread. */
class TransactionElement(val transactionDispatcher: CoroutineDispatcher) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key

    companion object Key : CoroutineContext.Key<TransactionElement>
}
