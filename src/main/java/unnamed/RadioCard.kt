package unnamed

import androidx.lifecycle.LiveData

/** The radio card's buttons. */
interface RadioCardListener {
    fun onStopRequested()
    fun onPlayClicked(radio: RadioEntity)
    fun onRadioId(radioId: Int)
    fun onFavoriteToggled(radio: RadioEntity)
}

/**
 * The activity that plays radios in the background and shows the radio card; the radio screens
 * reach it through this.
 */
interface RadioCardActions : ScreenModeController {
    fun onRadioClicked(radio: RadioEntity)
    fun stopPlayer()
    fun favoriteStateSource(): LiveData<Boolean>
    fun startRadio(radio: RadioEntity, toggleFavorite: Boolean)

    /** Plays the station; openPlayer also opens the radio player screen when nothing was playing. */
    fun playRadio(radio: RadioEntity, openPlayer: Boolean) = startRadio(radio, openPlayer)
}

typealias AudioServiceCallback = RadioCardActions
