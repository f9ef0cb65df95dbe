/*
 * Static helpers that data binding layouts call to map view model state onto the radio list's
 * views: visibility, the sort button's icon, the checked filter chip and the sort label's string
 * resource. Null input is tolerated: the icon and the chip stay as they are, and the label gives
 * 0. showSortingDialog lists Sorting options in a dialog and hands the picked one to its callback.
 */
package unnamed

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import androidx.fragment.app.Fragment
import com.sollevel.tvradio_gr.R

/** What the radio list's bindings set on their views. */
object RadioListViews {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The sort button shows the direction of the current sorting; null leaves it as it is. */
    @JvmStatic
    fun setSortIcon(button: MaterialButton, sorting: Sorting?) {
        if (sorting == null) return
        // ASC gets the ascending icon, and every other order gets the descending one.
        button.setIconResource(if (sorting.order == SortOrder.ASC) R.drawable.ic_sort_ascending else R.drawable.ic_sort_descending)
    }

    /** Checks the chip of the filter: Newest is the favourites filter, searches and Default check All. */
    @JvmStatic
    fun selectChipForFilter(chipGroup: ChipGroup, filter: SearchQuery?) {
        // A null filter leaves whichever chip is already checked.
        if (filter == null) return
        chipGroup.check(
            when (filter) {
                SearchQuery.Popular -> R.id.bPopular
                SearchQuery.Newest -> R.id.bFavorites
                is SearchQuery.ByGenre -> R.id.bGenre
                is SearchQuery.ByRegion -> R.id.bRegion
                else -> R.id.bAll
            }
        )
    }

    /**
     * Maps a sorting to its label: ByPopularity(DESC) gives text_sort_popularity_desc. Null gives
     * 0, which names no resource, so callers must check for it.
     */
    @JvmStatic
    fun sortingLabel(sorting: Sorting?): Int = when (sorting) {
        is Sorting.ByName -> if (sorting.direction == SortOrder.ASC) R.string.text_sort_name_asc else R.string.text_sort_name_desc
        is Sorting.ByPopularity -> if (sorting.direction == SortOrder.ASC) R.string.text_sort_popularity_asc else R.string.text_sort_popularity_desc
        null -> 0
    }
}

/** The sorting choices in a list dialog; picking one hands it to onSelected. */
fun showSortingDialog(fragment: Fragment, options: Array<Sorting>, onSelected: (Sorting) -> Unit) {
    // The adapter and the click handler share one options array, so the tapped index which maps to
    // options[which].
    val adapter = SortOptionAdapter(fragment.requireContext(), options)
    AlertDialogs.createAlertDialog(
        fragment.requireContext(), R.string.text_sort, null, null, 0, null, 0, null, 0, null,
        null, null, AdapterItems(adapter) { _, which -> onSelected(options[which]) },
        null, null, null, null, true, true
    )
}
