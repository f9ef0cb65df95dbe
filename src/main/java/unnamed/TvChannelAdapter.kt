/*
 * Shows TvChannelEpg rows in a RecyclerView through data binding. getItemViewType returns a layout
 * resource id, and onCreateViewHolder inflates that id directly, so each layout is recycled only
 * among holders of the same layout. The callbacks are bound once per holder, and the item is bound
 * again on every bind, so a recycled holder never keeps a stale channel.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sollevel.tvradio_gr.R

/** What a channel row hands on: play, favourite, current show, long-press menu. */
interface TvChannelCallbacks {
    fun onFavoriteClick(dto: TvChannelEpg)
    fun onEpgInfoClick(dto: TvChannelEpg)
    fun onChannelClick(channel: TvChannel2)
    fun onChannelLongClick(view: View, dto: TvChannelEpg): Boolean
}

/**
 * The channels of one overview page. [viewType] picks the row layout: list, grid or compact grid,
 * the list and grid rows with the current show when the channel has one.
 */
class TvChannelAdapter(private val callbacks: TvChannelCallbacks) :
    ListAdapter<TvChannelEpg, TvChannelAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ListItemTvChannelBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Assigning this triggers no refresh by itself; the new layouts apply only to rows created or
     * rebound afterwards.
     */
    var viewType: ListViewType = ListViewType.COMPACT_GRID

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (viewType) {
            // The upcoming-show check comes first, so a channel with both an upcoming and a
            // current show gets the upcoming layout.
            ListViewType.LIST -> when {
                item.upcomingShow != null -> R.layout.list_item_tv_channel_list_epg_upcoming
                item.hasCurrentShow() -> R.layout.list_item_tv_channel_list_epg
                else -> R.layout.list_item_tv_channel_list
            }
            ListViewType.GRID ->
                if (item.hasCurrentShow()) R.layout.list_item_tv_channel_grid_epg else R.layout.list_item_tv_channel_grid
            // The compact grid ignores the shows and always uses one layout.
            ListViewType.COMPACT_GRID -> R.layout.list_item_tv_channel_compact_grid
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemTvChannelBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // This is set once per holder because callbacks is fixed for the adapter's lifetime.
        binding.setCallback(callbacks)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setItem(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TvChannelEpg>() {
            // Rows match by channel id. When equals finds changed content, the row rebinds in
            // place rather than being removed and inserted.
            override fun areItemsTheSame(oldItem: TvChannelEpg, newItem: TvChannelEpg) = oldItem.channel.id == newItem.channel.id
            override fun areContentsTheSame(oldItem: TvChannelEpg, newItem: TvChannelEpg) = oldItem == newItem
        }
    }
}

/** A fragment's list adapter, made on first use. */
fun <T> Fragment.adapterDelegate(init: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, init)
