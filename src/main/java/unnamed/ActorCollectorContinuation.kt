/*
 * Dispatches one store message. A Read starts a data read only when the state is Unset or is still
 * the read it expected, and reading in a final state throws IllegalStateException. An Update goes
 * to the store's own handler.
 */
package unnamed

import unnamed.SingleProcessStore.State

internal suspend fun <T> handleMessage(
        msg: SingleProcessStore.Message<T>,
        store: SingleProcessStore<T>
) {
    when (msg) {
        is SingleProcessStore.Message.Read -> {
            when (val state = store.state.value) {
                is State.Data -> {} // Data is already present
                is State.ReadData ->
                    if (state === msg.expected) store.readData() // finish current read
                State.Unset -> store.readData()
                is State.Final -> {
                    error("Can't read in final state.")
                }
                else -> {}
            }
        }
        is SingleProcessStore.Message.Update -> store.handleUpdate(msg)
        else -> {}
    }
}
