/*
 * Declares the callbacks that the radio list screen's views call: one interface for the header's
 * filter, view type, sort and search controls, and one for each station row. The region and genre
 * callbacks receive a RadioTag list, the parent filter gets a RadioFiltering, and the row
 * callbacks receive the station acted on.
 */
package com.sollevel.feature_radio_list

import android.view.View
import unnamed.RadioEntity
import unnamed.RadioFiltering
import unnamed.RadioTag

/** The radio list's header: filter chips, view type buttons, sort and clear search. */
interface FilterListener {
    fun onCompactGridClick()
    fun onSortClick()
    fun onGridClick()
    fun onParentFilterClick(parentFiltering: RadioFiltering)
    fun onRegionsClick(regions: List<RadioTag>)
    fun onClearSearchClick()
    fun onFavoritesClick()
    fun onGenresClick(genres: List<RadioTag>)
    fun onPopularClick()
    fun onAllClick()
}

/** A station row: tap, long press, favourite and info. */
interface RadioItemListener {
    fun onFavoriteClick(radio: RadioEntity)
    fun onLongClick(view: View, radio: RadioEntity)
    fun onInfoClick(radio: RadioEntity)
    fun onRadioClick(radio: RadioEntity)
}
