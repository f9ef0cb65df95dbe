/*
 * Shows a per-channel guide as pager tabs, starting from the channel given in the navigation
 * arguments. The view model is built with that initial channel, and initViews links the pager to
 * the tabs. Channel clicks from the layout go to handleChannelResult and are reported with
 * sendEvent.
 */
package com.sollevel.feature_epg_channel_guide

import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.sollevel.tvradio_gr.R
import unnamed.BaseGuideBinding
import unnamed.BindingFragment
import unnamed.ClickHandlerModel
import unnamed.EventParams
import unnamed.GuideArgs
import unnamed.GuidePagerAdapter
import unnamed.GuideTabConfigurator
import unnamed.GuideViewModel
import unnamed.ViewModelStoreOwnerProvider
import unnamed.getViewModel
import org.koin.core.parameter.parametersOf

class EpgChannelGuideFragment : BindingFragment<GuideViewModel, BaseGuideBinding>() {

    /**
     * Read from the fragment arguments on first access, which happens inside the viewModel
     * initializer.
     */
    private val args: GuideArgs by navArgs()

    override val viewModel: GuideViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            { ViewModelStoreOwnerProvider(viewModelStore, this) },
            GuideViewModel::class,
            { parametersOf(args.initialChannel) }
        )
    }

    override val layoutId: Int get() = R.layout.fragment_epg_channel_guide
    override val screenId: Int = 11

    /**
     * A null click payload is ignored, so nothing is handled or reported.
     */
    private val channelClickListener = ClickHandlerModel {
        it?.let {
            handleChannelResult(it)
            sendEvent(EventParams("app_actions", "action_type", "channel_guide_watch_tv_channel"))
        }
    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.channelClickListener = channelClickListener
        binding.toolbar?.let { setupToolbar(it) }

        binding.pager.adapter = GuidePagerAdapter(fragment = this)
        // attach must come after the pager adapter is set, because TabLayoutMediator throws when
        // the ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabs, binding.pager, GuideTabConfigurator(context = this)).attach()

        unlockOrientation()
    }

    override fun initObservers() = Unit

    companion object {
        const val initialIndex = 0
    }
}
