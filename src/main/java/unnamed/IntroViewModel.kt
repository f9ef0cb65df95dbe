package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class IntroViewModel(
    val preferenceRepository: PreferenceRepository
) : BaseViewModel() {

    /**
     * Starts at 0; MutableIntroState is the only writable source for the three derived states.
     */
    val MutableIntroState = MutableStateFlow(0)
    val introState: StateFlow<Int> = MutableIntroState.asStateFlow()
    val introStateFlow: LiveData<Int> = introState
        .asLiveData()

    val isFourFlow: Flow<Boolean> = introState.map { value -> value == 4 }
    val isFourState: LiveData<Boolean> = isFourFlow
        .asLiveData()

    /**
     * Built from isFourFlow, so it is always the inverse of isFourState.
     */
    val isNotFourState: LiveData<Boolean> = isFourFlow
        .map { value -> !value }
        .asLiveData()

    /**
     * Stores that the intro was shown, then leaves it for the TV overview.
     */
    fun finishIntro() {
        launchCoroutine {
            preferenceRepository.setAppIntroShown()
            navigate(ActionOnlyNavDirections(R.id.action_introTo_TvOverview))
        }
    }
}
