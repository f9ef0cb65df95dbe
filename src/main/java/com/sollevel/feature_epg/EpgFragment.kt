/*
 * Draws a channel-by-time TV guide from the EpgViewModel's channel list. initViews binds the view
 * model and category listener and wires the tvGuide view, and initObservers rebuilds the whole
 * guide and redraws it on every channels emission.
 */
package com.sollevel.feature_epg

import com.sollevel.library_native.NativeLib
import com.sollevel.tvradio_gr.R
import unnamed.BaseRadioBinding
import unnamed.BindingFragment
import unnamed.CategorySelectListener
import unnamed.ChannelLogo
import unnamed.EpgEvent
import unnamed.EpgViewModel
import unnamed.EventParams
import unnamed.GuideChannel
import unnamed.GuideData
import unnamed.TvGuideClickListener
import unnamed.ViewModelStoreOwnerProvider
import unnamed.getViewModel
import unnamed.observeNonNullInFragment

class EpgFragment : BindingFragment<EpgViewModel, BaseRadioBinding>() {

    override val viewModel: EpgViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel({ ViewModelStoreOwnerProvider(viewModelStore, this) }, EpgViewModel::class, null)
    }

    override val layoutId: Int get() = R.layout.fragment_epg
    override val screenId: Int = 10

    /**
     * Fetched from NativeLib once, on the first channels emission, then reused for every icon URL.
     */
    private val iconBaseUrl by lazy { NativeLib().getEpgChannelIconsBaseUrl() }

    private val categorySelectListener = CategorySelectListener {
        viewModel.selectCategory(it)
        sendEvent(EventParams("app_actions", "action_type", "epg_select_category"))
    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.categoryListener = categorySelectListener
        binding.toolbar?.let { setupToolbar(it) }
        binding.tvGuide?.setTvGuideClickListener(TvGuideClickListener(fragment = this))
        unlockOrientation()
    }

    override fun initObservers() {
        // When the binding has no tvGuide, the run block is skipped and that emission is dropped.
        observeNonNullInFragment(viewModel.channels) { data ->
            binding.tvGuide?.run {
                // An empty placeholder channel is appended after the real ones
                val channels = data + GuideChannel(0, "", "", emptyList())
                // associateBy returns an insertion-ordered map, so channels keep their list order
                // and the placeholder comes last. If two keys compare equal, only the later event
                // list is kept. For a channel with id 5, the key's URL is the base URL followed by
                // 5.webp.
                val guide = channels.associateBy(
                    { channel ->
                        // Channel icons are served as <baseUrl><channelId>.webp
                        ChannelLogo("$iconBaseUrl${channel.id}.webp", channel.name, channel.id.toString())
                    },
                    { channel ->
                        channel.programs.map { program ->
                            EpgEvent(program.start, program.end, program.id, channel.id, program.title)
                        }
                    }
                )
                setEPGData(GuideData(guide))
                redraw(false)
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
