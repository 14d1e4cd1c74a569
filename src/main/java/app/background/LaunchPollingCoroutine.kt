/*
 * Runs command polling inside whenStarted, which pauses the loop whenever the activity drops below
 * STARTED.
 */
package app.background

import androidx.lifecycle.whenStarted
import com.example.ayendaschooldrivers.MainActivity

suspend fun launchPollingCoroutine(activity: MainActivity) {
    activity.whenStarted {
        pollingCoroutine(activity)
    }
}
