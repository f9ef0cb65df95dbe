/*
 * Runs the leanback TV overview screen, whose layout's RecyclerView shows a CategoryListAdapter
 * wired to two callback objects, one for TV channels and one for custom streams. A long press on a
 * channel opens a popup menu whose entries depend on favorite state. A favorite click goes to the
 * view model, a channel click goes to handleChannelResult, and EPG info either navigates with nav
 * args or shows a toast. Stream callbacks open a popup menu or submit add and open actions. The
 * view model is resolved lazily through Koin.
 */
package com.sollevel.feature_tv_channel_list.tv

import android.view.View
import com.sollevel.tvradio_gr.R
import unnamed.AddStreamAction
import unnamed.BindingFragment
import unnamed.CategoryListAdapter
import unnamed.ChannelMenuClickListener
import unnamed.CustomStream
import unnamed.EventParams
import unnamed.FragmentTvOverviewLeanbackBinding
import unnamed.OpenStreamAction
import unnamed.SelectionCallback
import unnamed.StreamItemCallback
import unnamed.StreamMenuClickListener
import unnamed.showToast
import unnamed.TvChannel2
import unnamed.TvChannelEpg
import unnamed.TvChannelEpgNavArgs
import unnamed.TvOverviewLeanbackViewModel
import unnamed.autoCleaned
import androidx.appcompat.widget.PopupMenu
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TvOverviewLeanbackFragment :
    BindingFragment<TvOverviewLeanbackViewModel, FragmentTvOverviewLeanbackBinding>() {

    /**
     * Backing value returned by screenId.
     */
    private val overviewScreenId = 5

    /**
     * Built from the channel and stream callback objects declared below.
     */
    private val adapter by autoCleaned(initializer = { CategoryListAdapter(callback, streamCallback) })
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first read of viewModel must come
     * from a single thread.
     */
    override val viewModel: TvOverviewLeanbackViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TvOverviewLeanbackViewModel>()
    }

    private val callback = object : SelectionCallback {
        override fun onLongPress(view: View, channel: TvChannelEpg): Boolean {
            val popupMenu = PopupMenu(view.context, view)
            popupMenu.menuInflater.inflate(R.menu.popup_menu_tv_channel, popupMenu.menu)
            // Non-favorite channels get a menu without the EPG info and channel guide entries.
            if (!channel.isFavorite) {
                popupMenu.menu.removeItem(R.id.action_epgInfo)
                popupMenu.menu.removeItem(R.id.action_tvChannelGuide)
            }
            // The title reads channel.channel.isFavorite, so a channel that is already a favorite
            // shows the remove-from-favorites text and any other channel shows the add text.
            popupMenu.menu.findItem(R.id.action_addToFavorites).setTitle(getString(if (channel.channel.isFavorite) R.string.text_remove_from_favorites else R.string.text_add_to_favorites))
            // Clicks on menu items go to ChannelMenuClickListener, which receives this fragment
            // and the pressed channel.
            popupMenu.setOnMenuItemClickListener(ChannelMenuClickListener(this@TvOverviewLeanbackFragment, channel))
            popupMenu.show()
            // Returns true every time, after the menu is shown.
            return true
        }

        override fun onFavoriteClick(channel: TvChannelEpg) {
            viewModel.onChannelSelected(channel)
        }

        override fun onEpgInfoClick(channel: TvChannelEpg) {
            // If the channel has a current show, this navigates to EPG info using that show's id
            // and the channel's epgId. Otherwise a toast says the EPG is not ready. The analytics
            // event below is sent in both cases.
            channel.currentShow?.let {
                viewModel.navigate(
                    TvChannelEpgNavArgs(
                        it.showId,
                        channel.channel.epgId,
                        true,
                        true
                    )
                )
            } ?: this@TvOverviewLeanbackFragment.showToast(R.string.toast_epg_not_ready)

            /**
             * Log analytic event
             */
            sendEvent(EventParams("app_actions", "action_type", "tv_open_epg_info"))
        }

        override fun onChannelClick(channel: TvChannel2) {
            handleChannelResult(channel)
        }
    }

    private val streamCallback = object : StreamItemCallback {
        override fun onLongPress(view: View, stream: CustomStream): Boolean {
            val popupMenu = PopupMenu(view.context, view)
            popupMenu.menuInflater.inflate(R.menu.popup_menu_stream, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(StreamMenuClickListener(this@TvOverviewLeanbackFragment, stream))
            popupMenu.show()
            return true
        }

        // The add-stream button submits an AddStreamAction. A click on a stream submits an
        // OpenStreamAction with that stream's id.
        override fun onAddStreamFab() {
            submitAction(AddStreamAction(0))
        }

        override fun onClick(stream: CustomStream) {
            submitAction(OpenStreamAction(stream.id))
        }
    }

    /**
     * Public entry point to the same EPG-info path as the channel callback, including its toast
     * fallback and analytics event.
     */
    fun openEpgInfo(channel: TvChannelEpg) = callback.onEpgInfoClick(channel)

    override val layoutId get() = R.layout.fragment_tv_overview_leanback

    /**
     * The TV overview's screen id.
     */
    override val screenId get() = overviewScreenId

    /**
     * No observers are registered for this screen.
     */
    override fun initObservers() {}

    /**
     * Binds the view model to the layout, then attaches the adapter to the layout's RecyclerView.
     */
    override fun initViews() {
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = adapter
    }

}
