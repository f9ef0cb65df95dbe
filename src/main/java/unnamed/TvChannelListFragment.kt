/*
 * Shows TV channels for either the favourites list or a category list. Item clicks, long-press
 * menus and favourite toggles are passed to the list view model, and each action is logged. The
 * parent fragment's overview view model controls the layout mode and the sorting. Each view-type
 * change resets the span count and item decoration and rebinds every item, while each sorting
 * change is copied into this list's view model. Channel lists from the view model go to the
 * adapter, which scrolls back to the top only when the new content differs from what is shown.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import com.sollevel.tvradio_gr.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TvChannelListFragment : BindingFragment<ChannelListViewModel, FragmentTvChannelListBinding>() {

    /**
     * Remembers the decoration added for the current view type, so the next view-type change can
     * remove it before adding another; without this, decorations would pile up on the
     * RecyclerView.
     */
    var lastItemDecoration: BaseItemDecoration? = null
    val adsManager: AdsManager by inject { parametersOf(requireContext()) }
    /**
     * Scoped to the parent fragment, so the view type and sorting come from the parent rather than
     * from this fragment.
     */
    val overviewViewModel: TvOverviewViewModel by viewModel(ownerProducer = { requireParentFragment() })
    override val viewModel: ChannelListViewModel by viewModel {
        // An empty or "favorites" type argument opens the favorites list
        val type = arguments?.getString("type") ?: ""
        // Missing arguments give an empty type and so also open favorites. For example, a type of
        // "news" gives Category("news").
        parametersOf(
            if (type.isNotEmpty() && type != "favorites") ChannelListType.Category(type)
            else ChannelListType.Favorites
        )
    }
    val adapter: TvChannelAdapter by this.adapterDelegate({ TvChannelAdapter(channelCallbacks) })
    override val layoutId: Int
        get() = R.layout.fragment_tv_channel_list

    override val screenId: Int = 3


    // TvChannelCallbacks
    @JvmField
    val channelCallbacks: TvChannelCallbacks = object : TvChannelCallbacks {
        override fun onFavoriteClick(dto: TvChannelEpg) {
            viewModel.toggleFavorite(dto)

            logEvent(
                EventParams(
                    "app_actions", "action_type", "tv_toggle_fav"
                )
            )
        }

        override fun onEpgInfoClick(dto: TvChannelEpg) {
            // Navigating to play needs the current EPG entry's title. Without EPG data a toast is
            // shown instead, but the event is logged in both cases.
            val epg = dto.epg
            if (epg != null) {
                viewModel.navigate(
                    PlayParams(
                        epg.title, dto.channel.id,
                        true, true
                    )
                )
            } else {
                toast(R.string.toast_epg_not_ready)
            }

            logEvent(
                EventParams("app_actions", "action_type", "tv_open_epg_info")
            )
        }

        override fun onChannelClick(channel: TvChannel2) {
            // Handling the channel and both log events happen only inside the ad manager's
            // callback, not directly on the click.
            adsManager.tryShowInterstitialAd(AdFrequency.Clicks(10)) {
                handleChannelResult(channel)
                logEvent(
                    EventParams(
                        "app_actions",
                        "action_type", "tv_select_channel"
                    )
                )
                logEvent(
                    EventParams(
                        "select_tv_channel", "tv_channel_name",
                        channel.name
                    )
                )
            }
        }

        override fun onChannelLongClick(view: View, dto: TvChannelEpg): Boolean {
            PopupMenu(view.context, view).apply {
                inflate(R.menu.popup_menu_tv_channel)
                menu.apply {
                    // Channels without EPG lose the info and guide entries. The favourites entry's
                    // title follows the channel's current favourite flag.
                    if (!dto.hasEpg) {
                        removeItem(R.id.action_epgInfo)
                        removeItem(R.id.action_tvChannelGuide)
                    }
                    findItem(R.id.action_addToFavorites).title =
                        getString(if (dto.channel.isFavorite) R.string.text_remove_from_favorites else R.string.text_add_to_favorites)
                }
                setOnMenuItemClickListener(
                    MenuActionHandler(this@TvChannelListFragment, dto, 3)
                )
                show()
            }

            logEvent(
                EventParams(
                    "app_actions", "action_type", "tv_long_click_channel"
                )
            )

            return true
        }
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
        binding.rvTvChannels.adapter = adapter
    }

    override fun initObservers() {
        // The span count is read from a resource integer chosen per view type, and it is applied
        // only when the layout manager is a GridLayoutManager.
        observeNonNull(overviewViewModel.viewTypeFlow) { vt ->
            val spanCount = requireContext().resources.getInteger(
                when (vt) {
                    ViewType.LIST -> R.integer.col_span_tv_list
                    ViewType.GRID -> R.integer.col_span_tv_list_grid
                    ViewType.COMPACT_GRID -> R.integer.col_span_tv_list_compact_grid
                }
            )


            (binding.rvTvChannels.layoutManager as? GridLayoutManager)?.setSpanCount(spanCount)

            lastItemDecoration?.let {
                binding.rvTvChannels.removeItemDecoration(it)
            }

            when (vt) {
                ViewType.LIST -> {
                    GridDividerDecoration.Factory.create(requireContext(), spanCount, R.dimen.none).apply {
                        lastItemDecoration = this
                        binding.rvTvChannels.addItemDecoration(this)
                    }
                }

                // Grid and compact grid add the same spacing decoration, using the list margin for
                // both spacings; only their span count differs.
                ViewType.GRID -> {
                    requireContext().dimen(R.dimen.margin_tv_channel_list).toInt().apply {
                        GridSpacingDecoration(this, this, SpanCount(spanCount), 1, false, null).apply {
                            lastItemDecoration = this
                            binding.rvTvChannels.addItemDecoration(this)
                        }
                    }
                }

                ViewType.COMPACT_GRID -> {
                    requireContext().dimen(R.dimen.margin_tv_channel_list).toInt().apply {
                        GridSpacingDecoration(this, this, SpanCount(spanCount), 1, false, null).apply {
                            lastItemDecoration = this
                            binding.rvTvChannels.addItemDecoration(this)
                        }
                    }
                }
            }
            adapter.viewType = vt
            // Every bound item is rebound, so each view holder picks up the new view type.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        observeNonNull(overviewViewModel.sortingFlow) { s -> viewModel.sorting.value = s }
        observeNonNull(viewModel.channels) { l ->
            val isSameAsCurrentList =
                adapter.currentList.run { isNotEmpty() && adapter.currentList == l.toList() }
            // Scrolling waits for the submit callback, so position 0 refers to the newly committed
            // list.
            adapter.submitList(l) {
                if (!isSameAsCurrentList) {
                    binding.rvTvChannels.scrollToPosition(0)
                }
            }
        }
    }

    companion object
}
