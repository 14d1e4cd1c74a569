/*
 * Fetches the bus schedule and, on success, saves it, notifies globals and may auto-start location
 * tracking under the "launch_sync" reason.
 */
package app.background

import android.content.Context
import com.example.ayendaschooldrivers.MainActivity
import app.AppGlobals
import app.driver.AppPrefs
import app.driver.AutoStartManager
import app.driver.BusScheduleFetcher

suspend fun syncLaunchCoroutine(activity: Context, retryCount: Int) {
    // Any failure while fetching leaves the saved schedule untouched
    val school = runCatching { BusScheduleFetcher(activity, 0).fetchBusSchedule(retryCount) }.getOrNull() ?: return
        AppPrefs.saveSchool(activity, school)
        AppGlobals.onScheduleUpdated(activity)
        if (AutoStartManager.isAutoLaunchAllowedNow(activity)) {
            // onTrackingStarted runs only when the service actually started.
            if (AutoStartManager.tryStartLocationService(0, activity, "launch_sync")) {
                AppGlobals.onTrackingStarted(activity)
            }
        }
    }
