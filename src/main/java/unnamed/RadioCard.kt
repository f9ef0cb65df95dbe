/*
 * Declares the radio card's button callbacks and the actions the radio screens call on the hosting
 * activity. The extra methods have default bodies that only forward to four abstract ones:
 * onRadioClicked, stopPlayer, playingStateSource and startRadio. An implementer supplies those
 * four along with ScreenModeController's members.
 */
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
    fun playingStateSource(): LiveData<Boolean>
    fun startRadio(radio: RadioEntity, toggleFavorite: Boolean)

    /** Plays the station; openPlayer also opens the radio player screen when nothing was playing. */
    fun playRadio(radio: RadioEntity, openPlayer: Boolean) = startRadio(radio, openPlayer)

    /** Plays or pauses the station, starting it when nothing is bound. */
    fun playRadio(radio: RadioEntity) = onRadioClicked(radio)

    fun stopPlayback() = stopPlayer()

    /** Whether the bound player is playing. */
    fun getPlaybackState(): LiveData<Boolean> = playingStateSource()

    /**
     * The station shown on the radio player screen changed. The service keeps playing what it
     * was started with and the card reads the stored station itself, so nothing restarts here.
     */
    fun updateRadio(radio: RadioEntity, openPlayer: Boolean) = Unit
}

/**
 * Another name for RadioCardActions; both names refer to the same interface.
 */
typealias AudioServiceCallback = RadioCardActions
