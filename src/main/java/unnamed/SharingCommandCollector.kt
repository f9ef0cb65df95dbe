/*
 * Applies one sharing command to a shared flow: START forwards upstream values, STOP does nothing,
 * and STOP_AND_RESET_REPLAY_CACHE clears the replay cache or re-emits the initial value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

@Suppress("UNCHECKED_CAST")
internal suspend fun <T> SharingCommandCollector(
    upstream: Flow<T>, sharedFlow: MutableSharedFlow<T>,
    initialValue: Any?, command: SharingCommand
) {
    when (command) {
        SharingCommand.START -> {
            upstream.collect(sharedFlow)
        }
        SharingCommand.STOP -> {}
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            // NO_VALUE marks the case with no initial value; otherwise the value is cast back to T
            // and offered through tryEmit, which does not suspend.
            when (initialValue) {
                NO_VALUE -> sharedFlow.resetReplayCache()
                else -> sharedFlow.tryEmit(initialValue as T)
            }
        }
    }
}
