/*
 * Toolbar callbacks with no arguments: three choices of channel layout plus a request to sort.
 */
package com.sollevel.feature_tv_channel_list

/** The TV overview toolbar's actions: the channel view type and the sort order. */
interface TvOverviewActionListener {
    fun onGridClick()
    fun onListClick()
    fun onCompactGridClick()
    fun onSortClick()
}
