/*
 * Turns a channel id into navigation directions for one of two player destinations, each reading
 * the id under its own argument key. It also maps the integer stream type code to StreamType.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.sollevel.tvradio_gr.R

/** How a channel is played: in the stream player (Primary) or the web player (Secondary). */
sealed class ChannelAction(override val actionId: Int) : NavDirections {
    class Primary(val channelId: Int) : ChannelAction(R.id.fragmentTvPlayer) {
        /**
         * The bundle is rebuilt on each read. The key is channelId here and channel in Secondary,
         * so the two cannot be swapped for each other.
         */
        override val arguments: Bundle get() = bundleOf("channelId" to channelId)
    }

    class Secondary(val channelId: Int) : ChannelAction(R.id.fragmentWebPlayer) {
        override val arguments: Bundle get() = bundleOf("channel" to channelId)
    }
}

/** How a channel's first stream can be played. */
enum class StreamType { AUDIO, VIDEO, EMBED, REMOTE, UNSUPPORTED }

/** The stream type for TvChannel2's type code: 1 plain, 2 YouTube, 3 Dailymotion, 4 web, else none. */
fun Int.toCode(): StreamType = when (this) {
    1 -> StreamType.AUDIO
    2 -> StreamType.VIDEO
    3 -> StreamType.EMBED
    4 -> StreamType.REMOTE
    else -> StreamType.UNSUPPORTED
}
