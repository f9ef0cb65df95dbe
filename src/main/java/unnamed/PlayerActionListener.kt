/*
 * Callbacks for the web player screen's actions. Each takes the channel data or link that the
 * action concerns.
 */
package unnamed

/** The web player's buttons. */
interface PlayerActionListener {
    fun onRefresh()
    fun onFavoriteToggle(channel: ChannelState)
    fun onWebsiteClick(url: String)
    fun onYoutubeClick(url: String)
    fun onWatchExternally(streamInfo: ChannelStreamInfo)
}
