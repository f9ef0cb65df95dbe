/*
 * Runs the background sync as a WorkManager job: it resolves the BackgroundSyncWork use case from
 * Koin, runs it, and maps the outcome to a work result.
 */
package com.sollevel.library_work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.BackgroundSyncWork

class Worker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {

    override suspend fun doWork(): Result = coroutineScope {
        val useCase: BackgroundSyncWork by inject()
        try {
            useCase.invoke()

            Result.success()
        } catch (error: Exception) {
            // Any exception ends the run as failure, not retry, so WorkManager does not rerun this
            // attempt.
            Result.failure()
        }
    }
}
