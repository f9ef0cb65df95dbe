/*
 * Holds WorkManager and one periodic sync request that runs every 12 hours, only on a connected
 * network, and is tagged background_sync.
 */
package unnamed

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.sollevel.library_work.Worker
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * WorkManager and the periodic background sync request App enqueues on start.
 */
class WorkScheduler(val workManager: WorkManager) {

    /**
     * Built once per instance; each instance gets a new request id, which init logs.
     */
    val workRequest: PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<Worker>(SYNC_INTERVAL_HOURS, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(SYNC_TAG)
            .build()

    init {
        Timber.i("Background sync every %d h: %s", SYNC_INTERVAL_HOURS, workRequest.id)
    }

    companion object {
        const val SYNC_TAG = "background_sync"
        const val SYNC_INTERVAL_HOURS = 12L
    }
}
