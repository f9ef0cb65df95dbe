/*
 * Lists guide channels in a RecyclerView for the leanback layout, using the same EpgViewModel as
 * the grid guide. Each channels emission is submitted to an EpgListAdapter. Clicks on a channel or
 * a show become actions through submitAction and are also reported with sendEvent. A category pick
 * goes to selectCategory, which drives the next emission.
 */
package com.sollevel.feature_epg

import com.sollevel.tvradio_gr.R
import unnamed.BindingFragment
import unnamed.CategorySelectListener
import unnamed.ChannelSelectListener
import unnamed.EpgListAdapter
import unnamed.EpgViewModel
import unnamed.EventParams
import unnamed.GuideChannel
import unnamed.GuideProgram
import unnamed.LeanbackEpgBinding
import unnamed.SelectChannelAction
import unnamed.SelectTvShowAction
import unnamed.MarginItemDecoration
import unnamed.ViewModelStoreOwnerProvider
import unnamed.autoCleaned
import unnamed.getDimenRes
import unnamed.getViewModel
import unnamed.observeInFragment

class EpgLeanbackFragment : BindingFragment<EpgViewModel, LeanbackEpgBinding>() {

    /**
     * The lazy is built without synchronization, so the first access must come from a single
     * thread. The store owner wraps this fragment's own viewModelStore.
     */
    override val viewModel: EpgViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel({ ViewModelStoreOwnerProvider(viewModelStore, this) }, EpgViewModel::class, null)
    }

    override val layoutId: Int get() = R.layout.fragment_epg_leanback
    override val screenId: Int = 10

    private val categorySelectListener = CategorySelectListener {
        viewModel.selectCategory(it)
        sendEvent(EventParams("app_actions", "action_type", "epg_select_category"))
    }
    private val channelSelectListener = object : ChannelSelectListener {
        override fun onChannel(channel: GuideChannel) {
            submitAction(SelectChannelAction(channel.id))
            sendEvent(EventParams("app_actions", "action_type", "epg_select_channel"))
        }

        override fun onTvShow(program: GuideProgram?) {
            // A null program still sends an action, with a null title, an empty showId and channel 0.
            submitAction(SelectTvShowAction(tvShowTitle = program?.title, tvShowId = program?.showId.orEmpty(), true, false, program?.channelId ?: 0))
            sendEvent(EventParams("app_actions", "action_type", "epg_select_tv_show"))
        }
    }
    private val adapter by autoCleaned { EpgListAdapter(channelSelectListener) }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.categoryListener = categorySelectListener

        // Without an item animator, a resubmitted list swaps rows in place instead of animating
        // the change.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        val context = requireContext()
        // Both margin dimensions are read as dimension values and converted with toInt, which
        // drops any fractional pixel.
        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                context.getDimenRes(R.dimen.margin_main_content).toInt(),
                context.getDimenRes(R.dimen.margin_view).toInt(),
                context.getDimenRes(R.dimen.margin_main_content).toInt(),
                context.getDimenRes(R.dimen.margin_view).toInt(),
                1,
                false,
                true,
                true,
                null
            )
        )

        unlockOrientation()
    }

    override fun initObservers() {
        observeInFragment(viewModel.channels) {
            // Every emission, including the first, is handed to the adapter together with a
            // reset-scroll action built on this fragment.
            adapter.submit(it, SafeResetScrollAction(this))
        }
    }
}
