/*
 * Holds which radio is selected and whether it is playing, for screens that show one station. An
 * id written to selectedRadioIdState drives selectedRadioFlow, which observes that radio through
 * ObserveRadioById and turns failures into null. selectedRadio and hasSelectedRadio expose that
 * flow as LiveData. The playing state is a separate LiveData set through setPlaying.
 * toggleFavorite adds or removes the station according to its current favourite flag.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class RadioSelectionViewModel(
    preferenceRepository: PreferenceRepository,
    observeRadioById: ObserveRadioById,
    private val addRadioToFavorites: AddRadioToFavorites,
    private val removeRadioFromFavorites: RemoveRadioFromFavorites
) : BaseViewModel(preferenceRepository) {

    /**
     * Zero means no radio is selected until setSelectedRadio is called.
     */
    private val selectedRadioIdState = MutableStateFlow(0)

    /**
     * Starts as false, so a new screen shows the player as stopped.
     */
    private val playingStateMutable = MutableLiveData(false)
    @JvmField
    val playingState: LiveData<Boolean> = playingStateMutable

    /** Whether the radio player is playing: the card's play/pause state. */
    val isPlaying: LiveData<Boolean> = playingState

    /**
     * Changing the id cancels observation of the previous radio, so only the latest selection
     * emits. Ids of zero or below emit null.
     */
    val selectedRadioFlow = selectedRadioIdState.flatMapLatest { radioId ->
        if (radioId > 0) {
            // A failed lookup is emitted as no selection
            observeRadioById(radioId).map { result -> result.getOrNull() }
        } else {
            flowOf<RadioEntity?>(null)
        }
    }
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    @JvmField
    val selectedRadio = selectedRadioFlow.asLiveData()

    /**
     * Collects selectedRadioFlow on its own, separately from selectedRadio, and emits true for any
     * non-null radio.
     */
    val hasSelectedRadio: LiveData<Boolean> = selectedRadioFlow
        .map { radio -> radio != null }
        .asLiveData()

    /**
     * LiveData.setValue must be called on the main thread.
     */
    fun setPlaying(playing: Boolean) {
        playingStateMutable.value = playing
    }

    fun setSelectedRadio(radioId: Int) {
        launchCoroutine {
            // StateFlow ignores an equal value, so selecting the same id again does not restart
            // observation.
            selectedRadioIdState.value = radioId
        }
    }

    fun selectRadio(radioId: Int) = setSelectedRadio(radioId)

    /**
     * The choice rests on radio.isFavorite as passed in, not on a fresh read of the station.
     */
    fun toggleFavorite(radio: RadioEntity) {
        launchCoroutine {
            if (radio.isFavorite) {
                removeRadioFromFavorites.removeRadio(radio.id)
            } else {
                addRadioToFavorites.fetchRadio(radio.id)
            }
        }
    }
}
