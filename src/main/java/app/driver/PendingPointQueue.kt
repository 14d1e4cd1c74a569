/*
 * Keeps unsent points on disk as one JSON line each and replays them oldest first. The lock and
 * busy flag sit in the companion object, so every instance shares them, just as every instance
 * uses the same file. sendPending handles points in file order and removes each handled one with
 * compactFile, which drops the first line. enqueue appends at the tail under a 500-line cap.
 */
package app.driver

import android.content.Context
import android.util.Log
import app.json.JsonEnvelope
import app.model.BusLocation
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PendingPointQueue(context: Context) {
    private val file: File = File(context.applicationContext.filesDir, "pending_points.jsonl")

    suspend fun sendPending(context: Context, apiClient: BusLocationService): Pair<QueueStatus, Int> {
        // A concurrent second caller gets BUSY with 0 sent instead of waiting; the finally block
        // always releases the flag.
        if (!busy.compareAndSet(false, true)) {
            return Pair(QueueStatus.BUSY, 0)
        }
        try {
            // If no userId is stored this is -1, and the other-user check is skipped.
            val userId = AppPrefs.getPrefs(context).getInt("userId", -1)
            var sent = 0
            for (point in readQueued()) {
                val pointUserId = point.optInt(0, "userId")
                // Points recorded for another user are dropped
                if (pointUserId > 0 && userId > 0 && pointUserId != userId) {
                    // compactFile removes the head line, which is this point.
                    compactFile()
                    continue
                }
                var result = withContext(Dispatchers.IO) { apiClient.sendQueued(point) }
                // Up to three attempts while the network is down
                var attempts = 1
                // One call plus at most two retries, with 1.5 s between them, so about 3 s of
                // waiting before giving up.
                while (result is NetworkErrorResult && attempts < 3) {
                    delay(1500L)
                    result = withContext(Dispatchers.IO) { apiClient.sendQueued(point) }
                    attempts++
                }
                when (result) {
                    is CommandsResult -> {
                        sent++
                        compactFile()
                        CommandCenter.INSTANCE.postCommands(context, result.commands as List<*>, "gps")
                    }
                    is RejectedResult -> {
                        // A server rejection counts as sent and the point is removed, so it is
                        // never retried.
                        sent++
                        compactFile()
                    }
                    is NetworkErrorResult -> return Pair(QueueStatus.NETWORK, sent)
                    is NotLinkedResult -> {
                        synchronized(lock) {
                            // A not-linked reply discards the whole queue, not just this point.
                            writeLines(emptyList())
                        }
                        return Pair(QueueStatus.NOT_LINKED, sent)
                    }
                    is SessionExpiredResult -> return Pair(QueueStatus.SESSION, sent)
                }
            }
            return Pair(QueueStatus.EMPTY, sent)
        } finally {
            busy.set(false)
        }
    }

    fun enqueue(payload: BusLocation) {
        synchronized(lock) {
            try {
                val lines = readLines()
                // Keep at most 500 points, dropping the oldest
                val kept = if (lines.size >= 500) lines.takeLast(499) else lines
                writeLines(kept + payload.toPayload().toString())
            } catch (exception: Exception) {
                // On failure the point is only logged, so it is lost.
                Log.w("PendingQueue", "enqueue failed: " + exception.message)
            }
        }
    }

    internal fun readLines(): List<String> {
        if (!file.exists()) {
            return emptyList()
        }
        // Blank lines are skipped, so the trailing newline written by writeLines yields no empty
        // entry.
        return file.readLines(Charsets.UTF_8).filter { !it.isBlank() }
    }

    private fun writeLines(line: List<String>) {
        if (line.isEmpty()) {
            // Deleting the file on empty makes readLines return an empty list through its exists
            // check.
            if (file.exists()) {
                file.delete()
            }
            return
        }
        // The whole file is rewritten each time, and each record ends with a newline.
        file.writeText(line.joinToString(separator = "\n", postfix = "\n"), Charsets.UTF_8)
    }

    /** Removes the oldest queued point. */
    fun compactFile() {
        synchronized(lock) {
            writeLines(readLines().drop(1))
        }
    }

    internal fun readQueued(): List<JsonEnvelope> {
        synchronized(lock) {
            return readLines().mapNotNull { runCatching { JsonEnvelope(it) }.getOrNull() }
        }
    }

    internal fun count(): Int {
        synchronized(lock) {
            return readLines().size
        }
    }

    companion object {
        private val lock = Any()
        private val busy = AtomicBoolean(false)
    }
}
