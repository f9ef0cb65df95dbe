/*
 * Callbacks the TV player sends: stream fallback, channel choice, opening or copying a link, and
 * channel count updates.
 */
package unnamed

/** The TV player's controls: try the next stream, and the channel actions of its layout. */
interface PlayerControlListener {
    fun onTryNextStream()
    fun onChannelSelected(channel: TvChannel2)
    fun onOpenUrl(url: String)
    fun onCopyUrl(url: String)
    fun onTotalChannelsChanged(totalChannels: Int)
}
