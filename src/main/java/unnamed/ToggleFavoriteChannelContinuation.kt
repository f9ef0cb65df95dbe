package unnamed

import com.sollevel.tvradio_gr.R

private suspend fun EpgShowDetailsViewModel.toggleFavoriteChannel(channel: TvChannel2) {
    val channelId = channel.id
    val result = if (channel.isFavorite) {
        removeChannelFromFavorites.execute(channelId)
    } else {
        addChannelToFavorites.execute(channelId)
    }

    // Only a result of exactly 1 counts as success; any other value shows the error message.
    if (result != 1) {
        showToast(R.string.toast_error)
    }
}

/** Adds the channel to the favourites, or removes it when it is one. */
fun EpgShowDetailsViewModel.toggleFavorite(channel: TvChannel2) {
    launch { toggleFavoriteChannel(channel) }
}
