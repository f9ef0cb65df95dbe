/*
 * Shows TV channels as pages in a ViewPager2 with matching tabs. Page 0 is the custom streams
 * page, and page n shows genres[n - 1]. The toolbar buttons change the list view type or sort
 * order in the view model and log an analytics event each time. The first non-empty genre list
 * builds the pager once: it picks the start page, registers the page listener and attaches the
 * tabs. The page listener is removed again in onBindingCleared.
 */
package com.sollevel.feature_tv_channel_list

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.sollevel.tvradio_gr.R
import com.onesignal.OneSignal
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BindingFragment
import unnamed.EventParams
import unnamed.GenreTabSetup
import unnamed.ListViewType
import unnamed.SortOrder
import unnamed.SortOption
import unnamed.TvOverviewArgs
import unnamed.TvOverviewBackCallback
import unnamed.TvOverviewBinding
import unnamed.TvOverviewViewModel
import unnamed.observeNonNullInFragment
import unnamed.showSortDialog

class TvOverviewFragment : BindingFragment<TvOverviewViewModel, TvOverviewBinding>() {
    override val layoutId: Int = R.layout.fragment_tv_overview
    override val viewModel: TvOverviewViewModel by viewModel()
    override val screenId: Int = 3

    private val args by navArgs<TvOverviewArgs>()

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Stores the page in the view model and logs its category: position 0 logs
            // "custom_streams", position 3 logs genres[2].caption, and a missing genre list or
            // caption logs "-".
            viewModel.selectedTabState.value = position
            sendEvent(
                EventParams(
                    name = "select_tv_channel_category",
                    key = "tv_channel_category",
                    value = if (position == 0) "custom_streams" else viewModel.genres.value?.get(position - 1)?.caption
                        ?: "-"
                )
            )
        }
    }
    private val tabListener = object : TvOverviewActionListener {
        override fun onGridClick() {
            viewModel.setListViewType(ListViewType.GRID)
            sendEvent(
                EventParams(
                    name = "app_actions",
                    key = "action_type",
                    value = "tv_list_view_type"
                )
            )
        }

        override fun onListClick() {
            viewModel.setListViewType(ListViewType.LIST)
            sendEvent(
                EventParams(
                    name = "app_actions",
                    key = "action_type",
                    value = "tv_list_view_type"
                )
            )
        }

        override fun onCompactGridClick() {
            viewModel.setListViewType(ListViewType.COMPACT_GRID)
            sendEvent(
                EventParams(
                    name = "app_actions",
                    key = "action_type",
                    value = "tv_list_view_type"
                )
            )
        }

        override fun onSortClick() {
            // Only ascending and descending are offered, and the chosen order is written to
            // sortOrderState.
            showSortDialog(
                sortTypes = arrayOf(
                    SortOption.Ordered(SortOrder.ASC),
                    SortOption.Ordered(SortOrder.DESC)
                )
            ) { sortOrder -> viewModel.sortOrderState.value = sortOrder }
            sendEvent(
                EventParams(
                    name = "app_actions",
                    key = "action_type",
                    value = "tv_sort_options"
                )
            )
        }
    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.listener = tabListener
        setupToolbar(binding.toolbar)
        unlockOrientation()
        OneSignal.promptForPushNotifications(false, null)
        // Tying the back callback to viewLifecycleOwner removes it when this view is destroyed, so
        // repeated view creation does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            TvOverviewBackCallback(this)
        )
    }

    override fun initObservers() {
        observeNonNullInFragment(viewModel.genres) { genres ->
            if (genres.isNotEmpty() && binding.viewPager.adapter == null) {
                val viewPager = binding.viewPager
                viewPager.adapter = TvOverviewPagerAdapter(
                    this@TvOverviewFragment,
                    genres
                )

                lifecycleScope.launch {
                    // The range includes genres.size because there is one page per genre plus the
                    // custom page: with 4 genres, start indices 0 to 4 are valid. Setting
                    // isInitialized makes the navigation argument apply only once per view model;
                    // after that, the stored tab is restored.
                    if (!viewModel.isInitialized && args.startIndex in 0..genres.size) {
                        viewPager.setCurrentItem(args.startIndex, false)
                        // lifecycleScope runs this block immediately on the main thread, before
                        // the page listener is registered below, so the selected tab is stored
                        // here directly.
                        viewModel.selectedTabState.value = args.startIndex
                        viewModel.isInitialized = true
                    } else {
                        val startIndex = viewModel.getSelectedTab()
                        viewPager.setCurrentItem(startIndex, false)
                    }
                }

                viewPager.registerOnPageChangeCallback(pageChangeListener)

                TabLayoutMediator(
                    binding.tabLayout, binding.viewPager,
                    GenreTabSetup(this@TvOverviewFragment, genres)
                ).attach()

                // Blank tabs are added only when the mediator attached no tabs at all, one per page.
                if (binding.tabLayout.tabCount <= 0) {
                    // The inclusive range adds genres.size + 1 tabs, one for each page.
                    for (i in 0..genres.size) {
                        binding.tabLayout.addTab(binding.tabLayout.newTab())
                    }
                }
            }
        }
    }

    override fun onBindingCleared() {
        // Unregistering here stops the listener from writing to the view model after the binding
        // is gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
