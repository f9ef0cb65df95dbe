/*
 * Runs one background sync, awaiting the radio sync before starting the TV sync.
 */
package unnamed

class BackgroundSyncWork(
    private val syncTv: SyncTvUseCase,
    private val syncRadios: SyncRadiosUseCase
) {
    suspend operator fun invoke() {
        syncRadios()
        syncTv()
    }
}
