/*
 * Hands the flush of the offline queue to WorkManager, so it outlives the service and its scope:
 * QueueFlushWorker runs once a network is connected, and WorkManager retries it with exponential
 * back-off while it reports a network or session failure. A flush already waiting is kept.
 */
package sync

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.example.ayendaschooldrivers.services.LocationForegroundService
import com.example.ayendaschooldrivers.services.QueueFlushWorker
import java.util.concurrent.TimeUnit

/** Unique name of the queued flush. */
private const val FLUSH_QUEUE_WORK = "flush_pending_points"

/** First retry delay of the worker; WorkManager doubles it on each retry. */
private const val FLUSH_BACKOFF_SECONDS = 10L

fun LocationForegroundService.launchFlushQueue() {
    val request = OneTimeWorkRequest.Builder(QueueFlushWorker::class.java)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, FLUSH_BACKOFF_SECONDS, TimeUnit.SECONDS)
        .build()
    WorkManager.getInstance(applicationContext).enqueueUniqueWork(FLUSH_QUEUE_WORK, ExistingWorkPolicy.KEEP, request)
}
