package unnamed

import com.sollevel.tvradio_gr.R

private suspend fun EpgShowDetailsViewModel.toggleFavoriteChannel(channel: TvChannel2) {
    val channelId = channel.channelId
    val result = if (channel.isFavorite) {
        removeChannelFromFavorites.execute(channelId)
    } else {
        addChannelToFavorites.execute(channelId)
    }

    // Only a result of exactly 1 counts as success; any other value shows the error message.
    if (result != 1) {
        showMessage(R.string.toast_error)
    }
}
