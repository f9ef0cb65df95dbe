/*
 * Fills one horizontal row of the TV overview with two kinds of card in one list, channel cards
 * and custom-stream cards. The item callback diffs them by type and id, viewTypeOf picks the
 * layout and bind fills it with a matching callback. The two delegates forward card events to the
 * callbacks the row's list view holds at event time, so those can change without rebuilding the
 * adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.sollevel.feature_tv_channel_list.tv.HorizontalChannelsListView
import com.sollevel.tvradio_gr.R

/** The cards of one TV overview row: channel cards (TvChannelEpg) or custom-stream cards. */
class HorizontalChannelsAdapter(
    private val channelCallback: SelectionCallback,
    private val streamCallback: StreamItemCallback
) : ListAdapterBase<Any>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * Items of different types are never the same item, so a channel turning into a stream at one
     * position is handled as a remove plus an insert.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
        oldItem is TvChannelEpg && newItem is TvChannelEpg -> oldItem.channel.id == newItem.channel.id
        oldItem is CustomStream && newItem is CustomStream -> oldItem.id == newItem.id
        else -> false
    }

    /**
     * Contents are compared with equals, so any field difference rebinds the card.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}) {

    fun submitItems(items: List<Any>, onCommitted: () -> Unit) = submitListWithCallback(items, onCommitted)

    // 1 for custom streams and 0 for all else. createBinding must pick its layout with the same
    // numbers.
    override fun viewTypeOf(position: Int): Int = if (getItem(position) is CustomStream) 1 else 0

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val layout = if (viewType == 1) R.layout.list_item_custom_stream_horizontal else R.layout.list_item_channel_horizontal
        // Inflated without attaching, as RecyclerView adds the view itself, and the layout id
        // tells BindingUtils which binding to build.
        return BindingUtils.bind(null, LayoutInflater.from(parent.context).inflate(layout, parent, false), layout)
    }

    override fun bind(binding: ViewDataBinding, item: Any) {
        if (binding is ListItemChannelHorizontalBinding) {
            // Channel cards are filled through setVariable by numeric id, so these ids must match
            // the channel layout's variables.
            binding.setVariable(2, channelCallback)
            binding.setVariable(5, item)
        } else if (binding is ListItemCustomStreamHorizontalBinding) {
            binding.setViewModel(streamCallback)
            // The cast holds because only CustomStream items get view type 1 and so this binding.
            binding.setCardState(item as CustomStream)
        }
    }
}

/** Hands a row's channel-card events to the callback its list view holds at that moment. */
class ChannelCallbackDelegate(private val view: HorizontalChannelsListView) : SelectionCallback {
    /**
     * The list view's callback is read on every event. While it is null, clicks are dropped.
     */
    override fun onFavoriteClick(tvChannel: TvChannelEpg) { view.callback?.onFavoriteClick(tvChannel) }
    override fun onChannelClick(channel: TvChannel2) { view.callback?.onChannelClick(channel) }
    /**
     * A long press is reported as not handled when the list view has no callback.
     */
    override fun onLongPress(view: View, tvChannel: TvChannelEpg) = this.view.callback?.onLongPress(view, tvChannel) ?: false
    override fun onEpgInfoClick(tvChannel: TvChannelEpg) { view.callback?.onEpgInfoClick(tvChannel) }
}

/** Hands a row's custom-stream card events to the callback its list view holds at that moment. */
class StreamCallbackDelegate(private val view: HorizontalChannelsListView) : StreamItemCallback {
    /**
     * Same rule as the channel delegate: no stream callback means the long press is not handled
     * and the other events are dropped.
     */
    override fun onLongPress(view: View, stream: CustomStream) = this.view.streamCallback?.onLongPress(view, stream) ?: false
    override fun onAddStreamFab() { view.streamCallback?.onAddStreamFab() }
    override fun onClick(stream: CustomStream) { view.streamCallback?.onClick(stream) }
}
