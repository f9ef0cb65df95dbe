/*
 * Plain data for the web player's source; videoStreamUrl is another name that returns streamUrl
 * unchanged on each read.
 */
package unnamed

/**
 * What the web player plays of a channel: the type code, the channel's playable URL (the page, or
 * the address opened outside the app) and the id the YouTube or Dailymotion player loads.
 */
data class ChannelStreamInfo(
    @JvmField val streamType: Int,
    @JvmField val url: String,
    @JvmField val streamUrl: String
) {
    val videoStreamUrl: String get() = streamUrl
}
