/*
 * Popup menu listeners for the cards of the TV overview. Each one maps a menu item id to a call on
 * the fragment or its view model and reports the click as handled. Any other id returns false, so
 * the menu's other handling can take it.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.sollevel.feature_tv_channel_list.tv.TvOverviewLeanbackFragment
import com.sollevel.tvradio_gr.R

typealias TvChannelEpgNavArgs = TvShowDirection

/** The TV overview's channel-card menu (popup_menu_tv_channel). */
class ChannelMenuClickListener(
    private val fragment: TvOverviewLeanbackFragment,
    private val channel: TvChannelEpg
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the player with the inner channel, passes the whole card item to
            // onChannelSelected and the EPG info, and opens the guide by the channel's epgId.
            R.id.action_openTvChannel -> fragment.handleChannelResult(channel.channel)
            R.id.action_addToFavorites -> fragment.viewModel.onChannelSelected(channel)
            R.id.action_epgInfo -> fragment.openEpgInfo(channel)
            R.id.action_tvChannelGuide -> fragment.submitAction(SelectChannelAction(channel.channel.epgId))
            else -> return false
        }
        return true
    }
}

/** The TV overview's custom-stream card menu (popup_menu_stream): open, edit, delete. */
class StreamMenuClickListener(
    private val fragment: TvOverviewLeanbackFragment,
    private val stream: CustomStream
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Open and edit send an action carrying only the stream's id, while delete passes the
            // whole stream to the view model.
            R.id.action_openStream -> fragment.submitAction(OpenStreamAction(stream.id))
            R.id.action_editStream -> fragment.submitAction(AddStreamAction(stream.id))
            R.id.action_deleteStream -> fragment.viewModel.DeleteStreamLambda(stream)
            else -> return false
        }
        return true
    }
}
