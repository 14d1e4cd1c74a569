/*
 * Sends one GPS point to the server, or queues it while a back-off window is open, then copies the
 * outcome into the shared TrackingStates values. The back-off fields (backoffMs, retryAt),
 * retryCount and the pending queue all live on the service, so each invocation sees what the
 * previous one left behind. A success clears the back-off and then drains any queued points. A
 * network failure queues the point and doubles the wait. Not-linked and session failures start the
 * alarm at once, while server failures only count toward retryLimit.
 */
package app.driver

import android.location.Location
import android.util.Log
import app.model.BusLocation
import app.model.ErrorType
import app.model.TrackingStates
import app.util.onPointQueued
import com.example.ayendaschooldrivers.services.LocationForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationSendCoroutine(
    private val service: LocationForegroundService,
    private val payload: BusLocation,
    private val location: Location,
) {
    suspend operator fun invoke() {
        // Still backing off after a network failure: queue the point instead of sending it
        if (System.currentTimeMillis() < service.retryAt) {
            service.queue.enqueue(payload)
            onPointQueued(service)
            TrackingStates.pendingCount.intValue = service.queue.count()
            // Returning here skips the position and lastUpdateTime updates at the end, so those
            // keep the values from the last point that was actually sent to the API.
            return
        }
        val apiClient = service.settings
        // Only the network call runs on the IO dispatcher; the result is handled back on the
        // caller's context.
        val result = withContext(Dispatchers.IO) { apiClient.sendLocation(payload) }
        when (result) {
            is CommandsResult -> {
                // Zeroing both fields means the next invocation sends straight away, and the next
                // network failure restarts the back-off at 2 s.
                service.backoffMs = 0L
                service.retryAt = 0L
                Log.d("LocationService", "✅ Sent: " + location.latitude + "," + location.longitude)
                TrackingStates.lastSendOk.value = true
                TrackingStates.errorMessage.value = null
                TrackingStates.errorType.value = null
                TrackingStates.sentCount.intValue += 1
                service.retryCount = 0
                // The alarm is cleared only while location is on, so a success does not silence an
                // alarm raised for GPS being off.
                if (service.isLocationEnabled()) {
                    service.stopAlarm()
                }
                // Commands returned with this response are posted first; then the outbox and the
                // queued points are flushed, since the server is now reachable.
                CommandCenter.INSTANCE.postCommands(service, result.commands as List<*>, "gps")
                CommandCenter.flushOutbox(service)
                service.flushQueue()
            }
            is NetworkErrorResult -> {
                service.queue.enqueue(payload)
                onPointQueued(service)
                val pending = service.queue.count()
                // Exponential back-off: 2s, doubled each time, capped at 60s
                service.backoffMs = if (service.backoffMs == 0L) {
                    2000L
                } else {
                    (service.backoffMs * 2).coerceAtMost(60000L)
                }
                // Example: with backoffMs at 32000 the next failure gives 60000 (64000 capped), so
                // retryAt lands 60 s from now and every point until then takes the early queue
                // path.
                service.retryAt = System.currentTimeMillis() + service.backoffMs
                Log.w(
                    "LocationService",
                    "📴 no network (" + result.message + ") — queued, " + pending + " waiting, retry in " +
                        service.backoffMs / 1000 + "s"
                )
                TrackingStates.lastSendOk.value = false
                TrackingStates.errorType.value = ErrorType.NETWORK
                TrackingStates.errorMessage.value = LocalizedStrings.format("offline_retry", result.message)
                TrackingStates.pendingCount.intValue = pending
                TrackingStates.failedCount.intValue += 1
                // retryCount is reset only on success, so once it reaches retryLimit every further
                // failure calls startAlarm again.
                service.retryCount++
                if (service.retryCount >= service.retryLimit) {
                    service.startAlarm()
                }
            }
            is NotLinkedResult -> {
                // The point is not queued here, and the alarm starts whatever retryCount is.
                val message = LocalizedStrings.lookup("not_linked")
                service.lastStatus = message
                Log.e("LocationService", "🚫 not linked: " + result.message)
                TrackingStates.lastSendOk.value = false
                TrackingStates.errorType.value = ErrorType.NOT_LINKED
                TrackingStates.errorMessage.value = message
                TrackingStates.failedCount.intValue += 1
                service.startAlarm()
            }
            is SessionExpiredResult -> {
                val message = LocalizedStrings.lookup("session_expired")
                service.lastStatus = message
                Log.e("LocationService", "🔒 session expired: " + result.message)
                // Unlike the not-linked case, the point is kept in the queue, though onPointQueued
                // is not called for it.
                service.queue.enqueue(payload)
                TrackingStates.pendingCount.intValue = service.queue.count()
                TrackingStates.lastSendOk.value = false
                TrackingStates.errorType.value = ErrorType.SESSION
                TrackingStates.errorMessage.value = message
                TrackingStates.failedCount.intValue += 1
                service.startAlarm()
            }
            is RejectedResult -> {
                // The point is neither queued nor retried, and the back-off fields are left
                // unchanged.
                Log.e("LocationService", "❌ server: " + result.message)
                TrackingStates.lastSendOk.value = false
                TrackingStates.errorType.value = ErrorType.SERVER
                TrackingStates.errorMessage.value = LocalizedStrings.format("server_rejected", result.message)
                TrackingStates.failedCount.intValue += 1
                service.retryCount++
                if (service.retryCount >= service.retryLimit) {
                    service.startAlarm()
                }
            }
        }
        // This runs after every result branch, but not after the early queued return.
        TrackingStates.lastUpdateTime.longValue = System.currentTimeMillis()
        TrackingStates.latitude.value = location.latitude
        TrackingStates.longitude.value = location.longitude
        TrackingStates.speed.value = location.speed.toDouble()
        TrackingStates.accuracy.value = location.accuracy.toDouble()
    }
}
