package unnamed

import com.sollevel.tvradio_gr.R

/**
 * Toggle the favorite state of a radio, showing an error toast when it fails
 */
public fun RadioPlayerViewModel.ToggleFavoriteRadioLambda(enable: RadioEntity) {
    viewModelScope.launch {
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
