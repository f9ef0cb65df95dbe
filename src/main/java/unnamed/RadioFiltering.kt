/*
 * Connects the radio list screen's UI events to RadioListViewModel: dialog clicks, dialog cancels,
 * search text, the keyboard's search key, focus loss and popup menu items each call into
 * fragment.viewModel. State is shared through viewModel.browseFilter. FilterChangesContinuation
 * keeps it set to the latest non-search filter and its caption. SearchTextWatcher reads it back
 * when the search field is emptied. GenresCancelListener instead restores a FilterState taken
 * before its dialog opened, and checks the matching chip again.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.PopupMenu
import com.sollevel.feature_radio_list.RadioListFragment
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

// The radio list's filters, filter dialogs and search field listeners.

/** The radio list's filter chips: All = Default, Favorites = Newest, Genre = ByGenre, Region = ByRegion. */
typealias RadioFiltering = SearchQuery

/** A filter and its caption, as taken before a filter dialog opens. */
typealias FilterState<F, C> = Pair<F, C>

typealias LayoutMode = ListViewType

typealias RadioAdapter = RadioListAdapter

typealias GenreClickListener = RadioItemClickHandler

/**
 * Cancelling the region dialog therefore behaves exactly like cancelling the genre dialog.
 */
typealias RegionsCancelListener = GenresCancelListener

/** Whether the radio list's query gave stations. */
sealed class RadioListState {
    object Loading : RadioListState()
    object Loaded : RadioListState()
    object Error : RadioListState()
}

/**
 * The caption goes through RadioGenres.displayName, so a null caption shows as empty. A caption
 * "Jazz" with count 12 gives "Jazz (12)".
 */
fun RadioTag.displayName(context: Context): String = "${RadioGenres.displayName(caption, context)} ($count)"

/** Remembers the last filter that is not a search, which clearing the search restores. */
class FilterChangesContinuation(private val viewModel: RadioListViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * collect does not return while the flows stay active, so this runs until its scope is
     * cancelled. combine waits for both flows to have a value, then emits again on every change of
     * either one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The caption is set after the filter, so both are followed.
        viewModel.radioSearchFilterState.combine(viewModel.subFilteringCaptionState, ::Pair).collect { filterState ->
            if (filterState.first !is SearchQuery.ByFullTextSearch) {
                // Holds the same filter and caption pair as FilterState; search filters never
                // overwrite it, so it keeps the filter from before the search.
                viewModel.browseFilter = filterState
            }
        }
    }
}

class RegionClickListener(private val regions: List<RadioTag>, private val fragment: RadioListFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the index of the tapped item, so the dialog's items must be listed in the same
        // order as regions.
        val region = regions[which]
        // The region's id becomes the query value and its name becomes the caption.
        fragment.viewModel.search(SearchQuery.ByRegion(region.id), region.name)
    }
}

/** A dismissed genre or region dialog puts back the filter (and its chip) from before it opened. */
class GenresCancelListener(private val filterState: FilterState<RadioFiltering, String>, private val fragment: RadioListFragment) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // Restores the captured filter and caption together, so the caption matches the filter
        // again.
        fragment.viewModel.setFiltering(filterState.first, filterState.second)
        (fragment.binding as? RadioListBinding)?.let { RadioListViews.selectChipForFilter(it.chipGroupViewTypes, filterState.first) }
    }
}

/** Typing searches by name; an empty field goes back to the filter from before the search. */
class SearchTextWatcher(private val fragment: RadioListFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        // A null Editable becomes empty, and trimming turns "  rock " into "rock", so
        // whitespace-only input counts as empty.
        val query = s?.toString().orEmpty().trim()
        if (query.isNotEmpty()) {
            // The caption is empty for searches.
            viewModel.search(SearchQuery.ByFullTextSearch(query), "")
        } else if (viewModel.filtering.value is SearchQuery.ByFullTextSearch) {
            // Only a field emptied during a search restores the filter; clearing it while browsing
            // leaves the current filter untouched.
            viewModel.setFiltering(viewModel.browseFilter.first, viewModel.browseFilter.second)
        }
    }
}

/** The keyboard's search key closes the keyboard; the list already follows the text. */
class SearchEditorActionListener(private val fragment: RadioListFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for other actions leaves them to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.hideKeyboard()
        return true
    }
}

/** On tablets the keyboard closes when the search field loses focus. */
class SearchFocusListener(private val fragment: RadioListFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) fragment.hideKeyboard()
    }
}

typealias RadioListComparator = RadioIdComparator<RadioEntity>

typealias NewRadioListComparator = RadioIdComparator<RadioEntity>

typealias DialogRadioInfoBinding = LayoutDialogRadioInfoBinding

/** A popup menu on an anchor view whose item listener is a property. */
class AnchoredPopupMenu(context: Context, anchor: View) : PopupMenu(context, anchor) {
    /**
     * Assigning the property also registers the listener with PopupMenu, so the new listener
     * replaces the active one, and null clears it.
     */
    var onMenuItemClickListener: OnMenuItemClickListener? = null
        @JvmName("menuItemClickListener") get
        @JvmName("assignMenuItemClickListener") set(value) {
            field = value
            setOnMenuItemClickListener(value)
        }
}

/** The station popup menu: the favourite item toggles the station. */
class RadioPopupMenuListener(private val fragment: RadioListFragment, private val radio: RadioEntity) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Other items return false, so they stay unconsumed.
        if (item.itemId != R.id.action_addToFavorites) return false
        // Toggles the station the menu was built for, in a coroutine launched by the view model.
        fragment.viewModel.launch(ToggleFavoriteRadioCoroutine(radio, fragment.viewModel, null))
        return true
    }
}
