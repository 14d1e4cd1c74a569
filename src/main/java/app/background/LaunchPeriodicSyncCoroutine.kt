/*
 * Runs the banner refresh loop inside whenStarted, so it pauses while the activity is not started.
 */
package app.background

import androidx.lifecycle.whenStarted
import com.example.ayendaschooldrivers.MainActivity

suspend fun launchPeriodicSyncCoroutine(activity: MainActivity) {
    activity.whenStarted {
        periodicSyncCoroutine(activity)
    }
}
