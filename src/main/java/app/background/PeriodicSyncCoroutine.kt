/*
 * The loop never ends on its own; it stops only when its coroutine is cancelled, for example
 * during the delay.
 */
package app.background

import com.example.ayendaschooldrivers.MainActivity
import kotlinx.coroutines.delay

// Refreshes right away and then every six hours
suspend fun periodicSyncCoroutine(activity: MainActivity) {
    while (true) {
        activity.updateBanner()
        delay(21_600_000L)
    }
}
