package unnamed

import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.CoroutineScope

/**
 * Toggle the favorite state of a radio, showing an error toast when it fails
 */
class ToggleFavoriteRadioLambda(
    private val enable: RadioEntity, private val viewModel: RadioFavoriteViewModel, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // The current favorite flag decides the direction of the toggle.
        val result = if (enable.isFavorite) {
            removeFromFavorites(enable.id)
        } else {
            addToFavorites(enable.id)
        }
        // Any row count other than exactly 1 is treated as failure.
        if (result != 1) {
            invokeVmAction(R.string.toast_error)
        }
    }
}
