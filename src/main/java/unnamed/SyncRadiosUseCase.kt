/*
 * A use case that calls RadioRepository.refreshRadios when invoked as a function.
 */
package unnamed

/**
 * Fetches the radio stations and stores them.
 */
class SyncRadiosUseCase(private val radioRepository: RadioRepository) {
    suspend operator fun invoke() = radioRepository.refreshRadios()
}
