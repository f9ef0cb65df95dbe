/*
 * Shows TV channels or custom streams in a horizontally scrolling RecyclerView. The init block
 * sets a horizontal LinearLayoutManager, adds a MarginItemDecoration sized from the large view
 * margin, and installs one HorizontalChannelsAdapter whose two delegates are both handed this
 * view. setChannels and setStreams pass new lists to that adapter and scroll back to the start
 * once it finishes. Both callback properties ignore null, so they cannot be cleared once set.
 */
package com.sollevel.feature_tv_channel_list.tv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollevel.tvradio_gr.R
import unnamed.ChannelCallbackDelegate
import unnamed.getDimenRes
import unnamed.CustomStream
import unnamed.HorizontalChannelsAdapter
import unnamed.MarginItemDecoration
import unnamed.SelectionCallback
import unnamed.StreamCallbackDelegate
import unnamed.StreamItemCallback
import unnamed.TvChannelEpg

class HorizontalChannelsListView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    // Created and attached in init, so it is ready before setChannels or setStreams can run.
    private lateinit var adapter: HorizontalChannelsAdapter

    // Assigning null is a no-op, so a callback that is already set stays in place.
    var callback: SelectionCallback? = null
        set(value) {
            if (value == null) return
            field = value
        }

    // Follows the same null rule as callback.
    var streamCallback: StreamItemCallback? = null
        set(value) {
            if (value == null) return
            field = value
        }

    init {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(
            MarginItemDecoration(
                context.getDimenRes(R.dimen.margin_view_large).toInt(),
                0,
                context.getDimenRes(R.dimen.margin_view_large).toInt(),
                0,
                0,
                false,
                true,
                true,
                null
            )
        )
        // One adapter is created for the life of the view, and both delegates receive this view
        // instance.
        adapter = HorizontalChannelsAdapter(
            ChannelCallbackDelegate(this),
            StreamCallbackDelegate(this)
        )
        setAdapter(adapter)
    }

    // A null list is ignored and the current items stay shown; otherwise scrollToPosition(0) runs in the block
    // passed to submitItems.
    fun setChannels(channels: List<TvChannelEpg>?) {
        if (channels == null) return
        adapter.submitItems(channels) {
            scrollToPosition(0)
        }
    }

    // Follows setChannels for stream lists: a null list is ignored; otherwise the list goes to the
    // same submitItems call and the view returns to position 0.
    fun setStreams(streams: List<CustomStream>?) {
        if (streams == null) return
        adapter.submitItems(streams) {
            scrollToPosition(0)
        }
    }
}
