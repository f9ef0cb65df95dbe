/*
 * Turns one radio's observed results into LiveData and forwards favorite changes; each result
 * reports load success or error, and the favorite calls suspend in the caller's coroutine.
 */
package unnamed

import kotlinx.coroutines.flow.map

class RadioFavoriteViewModel(radioId: Int,
                             observeRadioById: ObserveRadioById,
                             private val addRadioToFavorites: AddRadioToFavorites,
                             private val removeRadioFromFavorites: RemoveRadioFromFavorites) : BaseViewModel() {

    /**
     * Failures become a default Radio here, so observers always get a Radio value rather than an
     * error.
     */
    private val radioFlow = observeRadioById(radioId).map(::handleStateError)

    val radio = radioFlow.toLiveData()
    val radioState get() = radio

    /**
     * Takes its own id, which need not match the constructor's radioId.
     */
    suspend fun addToFavorites(radioId: Int) = addRadioToFavorites.fetchRadio(radioId)

    suspend fun removeFromFavorites(radioId: Int) = removeRadioFromFavorites.removeRadio(radioId)

    // A failed load falls back to an empty radio
    private fun handleStateError(result: Result<Radio>): Radio =
        result.onSuccess { onLoadSuccess() }
            .onFailure { onLoadError() }
            .getOrDefault(Radio(0, "", "", "", "", "", "", 0, false, false, false))
}
