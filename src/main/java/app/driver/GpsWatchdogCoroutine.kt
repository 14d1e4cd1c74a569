/*
 * Polls the device location setting every 5 s for as long as the coroutine is active, publishes it
 * as gpsEnabled, and starts or stops the service alarm. GPS off raises the alarm only when
 * alarmWhenOff holds; otherwise the alarm is cleared. The alarm is stopped only while retryCount
 * is 0, so an alarm raised by repeated send failures survives this loop.
 */
package app.driver

import com.example.ayendaschooldrivers.services.LocationForegroundService
import app.model.TrackingStates
import android.util.Log
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class GpsWatchdogCoroutine(
    private val service: LocationForegroundService,
) {
    suspend operator fun invoke() {
        // Cancelling the coroutine ends the loop, and delay also throws on cancellation.
        while (currentCoroutineContext().isActive) {
            val isEnabled = service.isLocationEnabled()
            TrackingStates.gpsEnabled.value = isEnabled
            // GPS being off only raises the alarm when no school is set or auto launch is allowed now
            val alarmWhenOff = AppPrefs.getSchoolInfo(service) == null ||
                AutoStartManager.isAutoLaunchAllowedNow(service)
            if (!isEnabled && alarmWhenOff) {
                Log.e("LocationService", "⚠️ GPS is OFF!")
                TrackingStates.errorMessage.value = LocalizedStrings.lookup("gps_off")
                TrackingStates.lastSendOk.value = false
                service.startAlarm()
            } else if (!isEnabled) {
                if (service.alarmActive && service.retryCount == 0) {
                    service.stopAlarm()
                }
            } else if (service.retryCount == 0 && service.alarmActive) {
                service.stopAlarm()
            }
            delay(5000L)
        }
    }
}
