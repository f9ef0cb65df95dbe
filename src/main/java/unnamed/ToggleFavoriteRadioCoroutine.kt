/*
 * Toggles a radio's favourite state through the view model's remove or add call, chosen by the
 * current isFavorite flag.
 */
package unnamed

import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.CoroutineScope

suspend fun toggleFavoriteRadio(
    radioState: RadioEntity, viewModel: RadioListViewModel
) {
    // The == 1 applies to whichever branch ran, so a return of 0 or any other count from either
    // call is treated as failure.
    val success = if (radioState.isFavorite) {
        viewModel.removeRadioFromFavorites.removeRadio(radioState.id)
    } else {
        viewModel.addRadioToFavorites.fetchRadio(radioState.id)
    } == 1 // Check if update was successful

    // If operation fails, show a toast
    if (!success) {
        viewModel.showToast(R.string.toast_failed_toggle_favorite)
    }
}

class ToggleFavoriteRadioCoroutine(
    private val radio: RadioEntity, private val viewModel: RadioListViewModel, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleFavoriteRadio(radio, viewModel)
}
