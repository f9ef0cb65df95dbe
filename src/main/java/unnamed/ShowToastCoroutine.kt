/*
 * Each invocation emits one Toast event into the view model's events stream, built from the
 * resource id, format arguments and duration.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ShowToastCoroutine(
    private val viewModel: BaseViewModel,
    private val messageResId: Int,
    private val formatArgs: Array<Any>,
    private val duration: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(
            Toast(
                message = TextRes(messageResId, formatArgs),
                duration = duration
            )
        )
    }
}
