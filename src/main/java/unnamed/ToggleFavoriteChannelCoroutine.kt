/*
 * Adds or removes a channel's favorite status based on its current flag.
 */
package unnamed

import com.sollevel.tvradio_gr.R

suspend fun ToggleFavoriteChannelCoroutine(channel: TvChannel2, viewModel: WebPlayerViewModel) {
        val result = if (channel.isFavorite) {
            viewModel.removeChannelFromFavorites.execute(channel.id)
        } else {
            viewModel.addChannelToFavorites.execute(channel.id)
        }

        // Any result other than 1 counts as failure.
        if (result != 1) viewModel.showToast(R.string.toast_error)
    }
