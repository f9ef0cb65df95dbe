package unnamed

import com.sollevel.ads_manager.bindBannerAdsToLifecycle
import com.sollevel.tvradio_gr.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EpgShowListFragment : BindingFragment<StateModel, FragmentEpgShowListBinding>() {

    private val adsManager: AdsManager by inject { parametersOf(requireContext()) }

    private val adSettings: AdSettings by inject()

    private val adapter by autoCleaned {
        // Tablets pass -1 for both page offsets; other devices take the start and end indexes from
        // the ad settings.
        val firstOffset = if (isTablet) -1 else adSettings.startIndex
        val lastOffset = if (isTablet) -1 else adSettings.endIndex
        val bannerFrequency = AdListFrequency(firstOffset, lastOffset)

        TvShowAdapter(
            showClickListener,
            adsManager,
            getString(R.string.ad_unit_banner_channel_guide_show_list),
            bannerFrequency
        ).also { bindBannerAdsToLifecycle(it, viewLifecycleOwner) }
    }

    /**
     * The page's own view model of the guide's channel, so that only this page carries out the
     * navigation its show taps ask for.
     */
    private val guideViewModel by viewModel<StateModel> {
        parametersOf(((requireParentFragment() as BindingFragment<*, *>).viewModel as StateModel).initialChannel)
    }

    override val layoutId get() = R.layout.fragment_epg_show_list

    override val screenId get() = 11

    private val showClickListener: TvShowClickListener = object : TvShowClickListener {
        override fun onTvShowSelected(adapterPosition: Int, show: TvShow) {
            val event = show.showId

            ChannelSelection(
                event = event,
                index = adapterPosition,
                customizeMediaControllerTimeout = true,
                skipTransition = false
            ).also {
                // Qualified because the call sits inside the listener object; it reaches the
                // page's StateModel.
                this@EpgShowListFragment.viewModel.select(it)
            }

            sendEvent(EventParams("app_actions", "action_type", "channel_guide_select_tv_show"))
        }
    }

    override fun initViews() {
        val fragmentBinding = binding as FragmentEpgShowListBinding
        fragmentBinding.recyclerView.adapter = adapter
    }

    override fun initObservers() {
        // A missing offset argument or missing arguments mean 0, so the guide shows the current
        // date; otherwise the date is moved by that offset.
        val diff = arguments?.getInt("offset") ?: 0
        val date = DateHelper.now()
        date.addToDate(diff)

        val dispatcher = ShowListDispatcher()
        val source = DayShowsSource(epgChannelFlow = viewModel.epgChannelFlow, date = date)
        val epgFlow = DayShowsFlow(dispatcher = dispatcher, source = source)

        observe(epgFlow.toLiveData()) { epgShows: List<*> ->
            try {
                ShowListLoader(fragment = this, items = epgShows).load()
            } catch (e: Throwable) {
                // failures while showing the list are ignored
            }
        }
    }

    override val viewModel: StateModel get() = guideViewModel

    override fun isDefaultScreenMode() = false

    companion object
}
