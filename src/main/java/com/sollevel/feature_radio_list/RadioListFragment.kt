/*
 * Shows a searchable, filterable grid of radio stations and turns taps on it into view model
 * changes, dialogs and playback requests. The two listener objects receive clicks from the
 * data-bound layout and from RadioAdapter items. They hide the keyboard, update RadioListViewModel
 * state or launch its actions, and log an analytics event. initViews must run first: it takes the
 * hosting activity as the AudioServiceCallback used for playback and wires up the binding and
 * search field. initObservers then reacts to the view model's radios, submitting them to the
 * adapter and deciding whether to scroll to the top, and to its list view type, rebuilding the
 * span count and item decoration.
 */
package com.sollevel.feature_radio_list

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.sollevel.tvradio_gr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnchoredPopupMenu
import unnamed.AudioServiceCallback
import unnamed.BaseItemDecoration
import unnamed.BindingFragment
import unnamed.ColumnCountProvider
import unnamed.DialogOptions
import unnamed.DialogRadioInfoBinding
import unnamed.EventParams
import com.sollevel.feature_radio_list.FilterListener
import unnamed.FilterState
import unnamed.FragmentRadioListBinding
import unnamed.GenreClickListener
import unnamed.GenresCancelListener
import unnamed.GridDividerDecoration
import unnamed.ListViewType
import unnamed.NewRadioListComparator
import unnamed.RadioAdapter
import unnamed.RadioEntity
import unnamed.RadioFiltering
import com.sollevel.feature_radio_list.RadioItemListener
import unnamed.RadioListComparator
import unnamed.RadioListViewModel
import unnamed.RadioPopupMenuListener
import unnamed.RadioSorting
import unnamed.SearchQuery
import unnamed.Sorting
import unnamed.RadioTag
import unnamed.RegionClickListener
import unnamed.RegionsCancelListener
import unnamed.SearchEditorActionListener
import unnamed.SearchFocusListener
import unnamed.SearchTextWatcher
import unnamed.SetListViewTypeAction
import unnamed.SortOrder
import unnamed.SpacingItemDecoration
import unnamed.ToggleFavoriteRadioCoroutine
import unnamed.autoCleaned
import unnamed.dimensionOf
import unnamed.displayName
import unnamed.hideKeyboard
import unnamed.isTabletSize
import unnamed.observeChange
import unnamed.showDialog
import unnamed.showSortingDialog
import unnamed.toast

class RadioListFragment : BindingFragment<RadioListViewModel, FragmentRadioListBinding>() {

    /**
     * Assigned in initViews from the hosting activity and used by selectStation; because it is
     * lateinit, a station tap handled before initViews would throw.
     */
    private lateinit var audioServiceCallback: AudioServiceCallback
    /**
     * Holds the decoration currently on the RecyclerView so the next view-type change can remove
     * it before adding a new one; it is null until the first listViewType emission.
     */
    private var gridDecoration: BaseItemDecoration? = null

    private val adapter by autoCleaned { RadioAdapter(radioItemListener) }

    override val viewModel: RadioListViewModel by viewModel()

    /** When the last accepted station tap happened; the first tap always counts. */
    private var lastClickTimestamp = -200L

    override val layoutId: Int
        get() = R.layout.fragment_radio_list
    override val screenId: Int = 1

    /**
     * Bound to the layout in initViews; every handler hides the keyboard before acting except
     * onClearSearchClick.
     */
    private val filterListener = object : FilterListener {

        override fun onCompactGridClick() {
            hideKeyboard()
            viewModel.launch(SetListViewTypeAction(viewModel, ListViewType.COMPACT_GRID, null))
            logEvent(EventParams("app_actions", "action_type", "radio_list_view_type"))
        }

        override fun onSortClick() {
            val options = arrayOf(
                Sorting.ByName(SortOrder.ASC),
                Sorting.ByName(SortOrder.DESC),
                Sorting.ByPopularity(SortOrder.ASC),
                Sorting.ByPopularity(SortOrder.DESC),
            )
            hideKeyboard()

            // Only the dialog's callback writes the chosen sorting into viewModel.sorting; the
            // four options are offered in the order built above.
            showSortingDialog(this@RadioListFragment, options) { sorting ->
                viewModel.sorting.value = sorting
            }

            logEvent(EventParams("app_actions", "action_type", "radio_sort_options"))
        }

        override fun onGridClick() {
            hideKeyboard()
            viewModel.launch(SetListViewTypeAction(viewModel, ListViewType.GRID, null))
            logEvent(EventParams("app_actions", "action_type", "radio_list_view_type"))
        }

        // Reopens the dialog that matches the kind of the current parent filter, using the tag
        // lists held by the view model; any other filtering type does nothing, and no event is
        // logged on this path.
        override fun onParentFilterClick(parentFiltering: RadioFiltering) {
            hideKeyboard()
            val filterState = viewModel.filterState()
            if (parentFiltering is SearchQuery.ByGenre) {
                showGenreSelectionDialog(viewModel.genres.value as List<RadioTag>, filterState)
            } else if (parentFiltering is SearchQuery.ByRegion) {
                showRegionSelectionDialog(viewModel.regions.value as List<RadioTag>, filterState)
            }
        }

        override fun onRegionsClick(regions: List<RadioTag>) {
            hideKeyboard()
            val filterState = viewModel.filterState()
            showRegionSelectionDialog(regions, filterState)
            logEvent(EventParams("app_actions", "action_type", "radio_select_region"))
        }

        override fun onClearSearchClick() {
            // Setting the text fires the SearchTextWatcher added in initViews, so clearing takes
            // the same path as typing.
            binding.etSearchQuery.setText("")
            logEvent(EventParams("app_actions", "action_type", "radio_clear_search_query"))
        }

        override fun onFavoritesClick() {
            hideKeyboard()
            // Favorites are selected as SearchQuery.Newest with an empty query; the radios
            // observer checks for that same value to keep the scroll position when the list size
            // changes.
            viewModel.setFiltering(SearchQuery.Newest, "")
            logEvent(EventParams("app_actions", "action_type", "radio_select_favorites"))
        }

        override fun onGenresClick(genres: List<RadioTag>) {
            hideKeyboard()
            val filterState = viewModel.filterState()
            showGenreSelectionDialog(genres, filterState)
            logEvent(EventParams("app_actions", "action_type", "radio_select_genre"))
        }

        override fun onPopularClick() {
            hideKeyboard()
            viewModel.setFiltering(SearchQuery.Popular, "")
            logEvent(EventParams("app_actions", "action_type", "radio_select_popular"))
        }

        override fun onAllClick() {
            hideKeyboard()
            viewModel.setFiltering(SearchQuery.Default, "")
            logEvent(EventParams("app_actions", "action_type", "radio_select_all"))
        }
    }

    private val radioItemListener = object : RadioItemListener {

        override fun onFavoriteClick(radio: RadioEntity) {
            hideKeyboard()
            viewModel.launch(ToggleFavoriteRadioCoroutine(radio, viewModel, null))
            logEvent(EventParams("app_actions", "action_type", "radio_toggle_fav"))
        }

        override fun onLongClick(view: View, radio: RadioEntity) {
            val optionsMenu = AnchoredPopupMenu(view.context, view)
            optionsMenu.menuInflater.inflate(R.menu.popup_menu_radio, optionsMenu.menu)

            // The toggle item's title follows the radio's current favorite flag, so favorites get
            // the remove text and all other stations get the add text.
            optionsMenu.menu.findItem(R.id.action_addToFavorites).setTitle(
                getString(
                    if (radio.isFavorite) {
                        R.string.text_remove_from_favorites
                    } else {
                        R.string.text_add_to_favorites
                    }
                )
            )

            // Item clicks go to RadioPopupMenuListener, which receives this fragment and the radio
            // the menu was opened for.
            optionsMenu.onMenuItemClickListener = RadioPopupMenuListener(this@RadioListFragment, radio)

            optionsMenu.show()
            logEvent(EventParams("app_actions", "action_type", "radio_long_click"))
        }

        override fun onInfoClick(radio: RadioEntity) {
            showRadioInfo(radio)
            logEvent(EventParams("app_actions", "action_type", "radio_show_info"))
        }

        override fun onRadioClick(radio: RadioEntity) {
            hideKeyboard()
            // Ignore clicks that follow the previous one within 200 ms
            if (SystemClock.elapsedRealtime() - lastClickTimestamp >= 200L) {
                // Only accepted taps refresh the timestamp. For taps at 1000, 1150 and 1250 ms,
                // the second comes 150 ms after 1000 and is ignored, and the third comes 250 ms
                // after 1000 and plays.
                lastClickTimestamp = SystemClock.elapsedRealtime()
                selectStation(radio)
            }
        }
    }

    override fun initViews() {
        // The cast throws ClassCastException if the host activity does not implement
        // AudioServiceCallback.
        audioServiceCallback = requireActivity() as AudioServiceCallback
        binding.viewModel = viewModel
        binding.listener = filterListener
        binding.recyclerView.adapter = adapter
        setupToolbar(binding.toolbar)

        if (isTabletSize()) {
            // The focus listener is installed only on tablet-sized screens.
            binding.etSearchQuery.onFocusChangeListener = SearchFocusListener(this)
        }

        binding.etSearchQuery.addTextChangedListener(SearchTextWatcher(this))

        binding.etSearchQuery.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    override fun initObservers() {
        // shouldScroll is computed before submitList because the adapter's currentList still holds
        // the old list at this point. For example, an old empty list and a new empty list have
        // equal sizes and equal sorted forms, but the lists themselves are also equal, so the view
        // does not scroll.
        observeChange(viewModel.radios) { newList ->
            // Scroll back to the top when the list size changes (outside favorites)
            // or when the same radios arrive in a different order
            val shouldScroll = if (adapter.currentList.isNotEmpty() && adapter.currentList.size != newList.size) {
                viewModel.filtering.value != SearchQuery.Newest
            } else if (adapter.currentList.size == newList.size) {
                // Sizes match here. The lists are compared after sorting, so equal results mean
                // the same radios arrived; the view scrolls to the top when their order differs.
                adapter.currentList.sortedWith(RadioListComparator()) == newList.sortedWith(NewRadioListComparator()) &&
                    adapter.currentList != newList
            } else {
                // The remaining case is an empty current list with a non-empty new one, as on
                // first load, and it never scrolls.
                false
            }

            // The scroll runs in the commit callback after the new list is in place, so position 0
            // belongs to the new list.
            adapter.submitList(newList) {
                if (shouldScroll) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }

        // Tablet-sized screens always use GRID, whatever view type is stored.
        observeChange(viewModel.listViewType) { viewType ->
            val finalViewType = if (isTabletSize()) ListViewType.GRID else viewType

            fun getGridSpanCount(): Int =
                requireContext().resources.getInteger(
                    when (finalViewType) {
                        ListViewType.COMPACT_GRID -> R.integer.col_span_radio_list_compact
                        else -> R.integer.col_span_radio_list
                    }
                )
            // The span count comes from an integer resource chosen by view type. It is applied
            // only when the layout manager is a GridLayoutManager, but the decoration below is
            // built with it either way.
            val spanCount = getGridSpanCount()

            (binding.recyclerView.layoutManager as? GridLayoutManager)?.spanCount = spanCount

            // Removing the previous decoration first keeps decorations from stacking up on each
            // emission.
            gridDecoration?.let { binding.recyclerView.removeItemDecoration(it) }

            val newDecoration = when (finalViewType) {
                ListViewType.COMPACT_GRID -> {
                    GridDividerDecoration.create(requireContext(), spanCount, R.dimen.margin_view)
                }
                else -> {
                    val context = requireContext()
                    val rowSpacing = dimensionOf(context, R.dimen.margin_radio_list).toInt()
                    // Rows and columns use the same margin_radio_list dimension, truncated to
                    // whole pixels.
                    val columnSpacing = dimensionOf(context, R.dimen.margin_radio_list).toInt()
                    SpacingItemDecoration(columnSpacing, rowSpacing, ColumnCountProvider(spanCount), 1, false, null)
                }
            }

            gridDecoration = newDecoration
            binding.recyclerView.addItemDecoration(newDecoration)

            adapter.apply {
                listViewType = finalViewType
                // The list contents are unchanged here, so every item is rebound explicitly to
                // pick up the new listViewType.
                notifyItemRangeChanged(0, itemCount, null)
            }
        }
    }

    /**
     * An empty region list shows a toast instead of a dialog. Names are mapped in list order, so
     * the dialog's option positions line up with regions for RegionClickListener, and the cancel
     * listener receives the filter state read before the dialog opened.
     */
    private fun showRegionSelectionDialog(regions: List<RadioTag>, filterState: FilterState<RadioFiltering, String>) {
        if (regions.isEmpty()) {
            toast(R.string.toast_no_regions)
        } else {
            val regionNames = regions.map { it.name }.toTypedArray()
            showDialog(
                titleRes = R.string.text_regions,
                iconRes = R.drawable.ic_location,
                options = DialogOptions(regionNames, RegionClickListener(regions, this)),
            ).setOnCancelListener(RegionsCancelListener(filterState, this))
        }
    }

    private fun showGenreSelectionDialog(genres: List<RadioTag>, filterState: FilterState<RadioFiltering, String>) {
        if (genres.isEmpty()) {
            toast(R.string.toast_no_genres)
        } else {
            // Genre labels come from displayName with the current context rather than the raw
            // name, in the same order as genres.
            val genreNames = genres.map { it.displayName(requireContext()) }.toTypedArray()
            showDialog(
                titleRes = R.string.text_genres,
                iconRes = R.drawable.ic_radio_category,
                options = DialogOptions(genreNames, GenreClickListener(genres, this)),
            ).setOnCancelListener(GenresCancelListener(filterState, this))
        }
    }

    private fun selectStation(radio: RadioEntity) {
        // playRadio is always called with true here. Each accepted tap logs two events, and the
        // second one carries the station name.
        audioServiceCallback.playRadio(radio, true)
        logEvent(EventParams("app_actions", "action_type", "radio_select_station"))
        logEvent(EventParams("select_radio", "radio_name", radio.name))
    }

    private fun showRadioInfo(radio: RadioEntity) {
        // This view serves only as the parent for the binding's inflate. With attachToParent
        // false, the bound root is not added to it, and only binding.root is shown.
        val view = layoutInflater.inflate(R.layout.layout_dialog_radio_info, null)
        val binding = DialogRadioInfoBinding.inflate(
            layoutInflater,
            view as ViewGroup,
            false
        )

        binding.radio = radio
        // Setting the lifecycle owner lets LiveData expressions in the dialog layout update while
        // the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        showDialog(view = binding.root)
    }
}
