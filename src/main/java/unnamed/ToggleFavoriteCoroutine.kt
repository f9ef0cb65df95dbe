/*
 * Toggles a channel's favorite status with the view model's add or remove use case, and shows an
 * error toast unless it returns 1.
 */
package unnamed

import com.sollevel.tvradio_gr.R

class ToggleFavoriteCoroutine(private val channel: TvChannel2, private val viewModel: TvPlayerViewModel) {
    suspend fun run() {
        val result = if (channel.isFavorite) viewModel.removeChannelFromFavorites.execute(channel.id)
        else viewModel.addChannelToFavorites.execute(channel.id)
        if (result != 1) viewModel.showToast(R.string.toast_error)
    }
}
