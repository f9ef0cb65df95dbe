package unnamed

/**
 * Fetches the TV channels and the EPG and stores them.
 */
class SyncTvUseCase(private val tvRepository: StreamEntity) {
    suspend operator fun invoke() = tvRepository.updateTvData(true)
}
