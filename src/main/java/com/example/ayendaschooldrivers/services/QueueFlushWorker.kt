/*
 * Runs as a WorkManager coroutine job that delivers queued points, building its own queue and
 * settings from the application context. An empty queue finishes at once.
 */
package com.example.ayendaschooldrivers.services

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.driver.BusLocationService
import app.driver.PendingPointQueue
import app.driver.QueueStatus

class QueueFlushWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val context = applicationContext
        val queue = PendingPointQueue(context)
        if (queue.count() == 0) return Result.success()

        val settings = BusLocationService(context)
        val (status, packaged) = queue.sendPending(context, settings)

        val remaining = queue.count()

        Log.i("QueueFlushWorker", "flush: $status, $packaged delivered, $remaining left")

        // Network and auth failures ask WorkManager to retry later; every other status ends the
        // work as successful.
        return when (status) {
            QueueStatus.NETWORK, QueueStatus.SESSION -> Result.retry()
            else -> Result.success()
        }
    }
}
