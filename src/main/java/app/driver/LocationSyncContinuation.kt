/*
 * Syncs the bus schedule and the driver record for the location service. It fetches the schedule
 * and saves it, then stops the service when today is neither a school day nor inside a stored
 * office-open period, or when the current time is outside the allowed launch windows. If the
 * schedule fetch fails or returns null, both stop checks are skipped and the code goes straight to
 * the driver lookup. When no positive driver id is stored yet, the driver record is fetched on the
 * IO dispatcher and saved, so later location posts can carry the driver and school ids.
 */
package app.driver

import android.app.AlarmManager
import android.content.Context
import android.util.Log
import app.model.BusSchedule
import app.model.TrackingStates
import app.model.UserModel
import app.AppGlobals
import com.example.ayendaschooldrivers.services.LocationForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocationForegroundService.runLocationSync(settings: UserModel) {
    // Sync the bus schedule first; a failed sync only skips the schedule checks below.
    val schedule: BusSchedule? = try {
        BusScheduleFetcher(this@runLocationSync, 0).fetchBusSchedule(settings.userId)
    } catch (e: Throwable) {
        null
    }
    if (schedule != null) {
        AppPrefs.saveSchool(this@runLocationSync, schedule)
        AppGlobals.onScheduleSaved(this@runLocationSync)
        // The day counts as open if the schedule marks today a school day or if the stored
        // office_open_until epoch millis is still in the future. That key defaults to 0, so when
        // it is absent only the schedule flag counts.
        val open = schedule.isSchoolDayToday ||
            AppPrefs.getPrefs(this@runLocationSync).getLong("office_open_until", 0L) > System.currentTimeMillis()
        if (!open) {
            Log.i("LocationService", "today is a holiday per the academic calendar — stopping")
            stopSelf()
            return
        }
        // Even when the office runs today, enforce bus launch windows so
        // off-window re-syncs stop tracking.
        if (!AutoStartManager.isAutoLaunchAllowedNow(this@runLocationSync)) {
            Log.i("LocationService", "outside bus windows after schedule sync — stopping")
            TrackingStates.isRunningState.value = true
            TrackingStates.errorState.value = LocalizedStrings.lookup("outside_window")
            val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancels the window-ensure alarm under request code 1005, the same code the location
            // callback cancels, so that alarm no longer fires after this stop.
            am.cancel(AppGlobals.buildAlarmIntent(1005, this@runLocationSync, "com.example.ayendaschooldrivers.action.WINDOW_ENSURE"))
            stopSelf()
            return
        }
    }
    // A stored id of 0 or below means the driver was never resolved. A result other than
    // FoundResult is only logged, so the lookup runs again on the next sync.
    if (AppPrefs.getDriverId(this@runLocationSync) <= 0) {
        val locator = ServiceLocator(this@runLocationSync, 1)
        val result = withContext(Dispatchers.IO) { locator.fetchDriver(settings.userId) }
        when (result) {
            is FoundResult -> {
                val info = result.info
                AppPrefs.saveDriver(this@runLocationSync, info.driverId, info.schoolId, info.driverName, info.busNumber, info.plateNumber)
            }
            else -> Log.w("LocationService", "driver info not resolved: $result")
        }
    }
}
