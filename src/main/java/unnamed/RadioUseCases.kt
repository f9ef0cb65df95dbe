/*
 * Thin use-case wrappers, each forwarding one call to the radio repository so that view models
 * depend on a single action rather than the whole repository. Flows pass through unchanged, and
 * the suspend methods return the repository's Int or Boolean as they are.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

// The radio use cases the view models inject, on the radio repository.

typealias SyncRadios = SyncRadiosUseCase

/** Adds a radio to the favourites (RadioFetcher is its Java form, which Kotlin can't suspend on). */
class AddRadioToFavorites(val radiosRepository: RadioRepository) {
    suspend fun fetchRadio(radioId: Int): Int = radiosRepository.addToFavorites(radioId)
}

class ObserveRadios(val radioRepository: RadioRepository) {
    /**
     * The operator form lets callers write observeRadios(filter, sorting).
     */
    operator fun invoke(radioSearchFilter: SearchQuery, sorting: Sorting): Flow<Result<List<Radio>>> =
        radioRepository.getRadios(radioSearchFilter, sorting)
}

class ObserveRadioById(val radioRepository: RadioRepository) {
    operator fun invoke(radioId: Int): Flow<Result<Radio>> = radioRepository.getRadio(radioId)
}

class ObserveRadioGenres(val radioRepository: RadioRepository) {
    operator fun invoke(): Flow<Result<List<RadioTag>>> = radioRepository.getGenres()
}

class ObserveRadioRegions(val radioRepository: RadioRepository) {
    operator fun invoke(): Flow<Result<List<RadioTag>>> = radioRepository.getRegions()
}

class GetHasFavoriteRadios(val radioRepository: RadioRepository) {
    /**
     * Answers through the repository's hasRadios.
     */
    suspend operator fun invoke(): Boolean = radioRepository.hasRadios()
}

class RemoveRadioFromFavorites(val radioRepository: RadioRepository) {
    suspend fun removeRadio(radioId: Int): Int = radioRepository.removeFromFavorites(radioId)
}
