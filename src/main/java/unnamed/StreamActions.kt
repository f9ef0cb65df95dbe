/*
 * Navigation directions whose actionId is a destination id. Their arguments bundle is rebuilt from
 * the constructor values on every read.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.sollevel.tvradio_gr.R

/** Opens the add/edit stream screen; navigationId 0 adds a new stream. */
class EditStream(val navigationId: Int) : NavDirections {
    override val actionId: Int get() = R.id.fragmentAddEditStream
    /**
     * The bundle keys must match the argument names that the destination reads.
     */
    override val arguments: Bundle get() = bundleOf("navigationId" to navigationId)
}

/** Plays a custom stream in the stream player. */
class OpenStream(val streamId: Int) : NavDirections {
    override val actionId: Int get() = R.id.fragmentStreamPlayer
    override val arguments: Bundle get() = bundleOf("streamId" to streamId)
}

/**
 * AddStreamAction and OpenStreamAction are other names for these classes, not separate actions.
 */
typealias AddStreamAction = EditStream

typealias OpenStreamAction = OpenStream

/** Opens a channel's guide. */
class SelectChannelAction(val initialChannel: Int) : NavDirections {
    override val actionId: Int get() = R.id.fragmentEpgChannelGuide
    override val arguments: Bundle get() = bundleOf("initialChannel" to initialChannel)
}

/** Opens a show's details: the show's id and its channel's EPG id. */
class TvShowDirection(val showId: String, val epgId: Int, val favorite: Boolean, val notified: Boolean) : NavDirections {
    /**
     * The channel's EPG id travels under the channelId key, and the show id travels under
     * epgShowId.
     */
    override val actionId: Int get() = R.id.fragmentEpgShowDetails
    override val arguments: Bundle
        get() = bundleOf("channelId" to epgId, "epgShowId" to showId, "favorite" to favorite, "notified" to notified)
}
