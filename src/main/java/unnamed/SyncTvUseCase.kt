/*
 * Invoking it calls updateTvData(true) on the TV repository and returns that call's result.
 */
package unnamed

/**
 * Fetches the TV channels and the EPG and stores them.
 */
class SyncTvUseCase(private val tvRepository: TvRepository) {
    suspend operator fun invoke() = tvRepository.updateTvData(true)
}
