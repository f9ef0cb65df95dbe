/*
 * Radio player screen callbacks; play and favourite carry their station, while stop and refresh
 * take no arguments.
 */
package com.sollevel.feature_radio_player

import unnamed.RadioEntity

/** The radio player screen's buttons. */
interface RadioPlayerCallback {
    fun onStop()
    fun onPlay(radio: RadioEntity)
    fun onRefresh()
    fun onFavoriteClick(radio: RadioEntity)
}
