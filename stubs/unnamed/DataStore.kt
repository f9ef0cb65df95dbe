// Stands for androidx.datastore (datastore-core): the actor messages and states of its single-process
// store and the states its data flow unwraps, which the library keeps internal.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class SingleProcessStore<T>(private val read: suspend () -> T) {
    val state = MutableStateFlow<State<T>>(State.Unset)

    sealed class State<out T> {
        object Unset : State<Nothing>()
        class ReadData : State<Nothing>()
        class Data<T>(val value: T) : State<T>()
        class Final(val cause: Throwable) : State<Nothing>()
    }

    sealed class Message<T> {
        class Read<T>(val expected: State<T>?) : Message<T>()
        class Update<T>(val transform: suspend (T) -> T) : Message<T>()
    }

    suspend fun readData() {
        state.value = State.Data(read())
    }

    suspend fun handleUpdate(msg: Message.Update<T>) {
        val current = state.value
        // Updates only memory, and drops the update unless data is loaded; datastore-core loads
        // the data first and writes the result to disk.
        if (current is State.Data) state.value = State.Data(msg.transform(current.value))
    }
}

object DataFlowStates {
    sealed class Message<out T> {
        class ReadException(val cause: Throwable) : Message<Nothing>()
        class Final(val cause: Throwable) : Message<Nothing>()
        class Read<T>(val value: T) : Message<T>()
        object Uninitialized : Message<Nothing>()
    }
}
