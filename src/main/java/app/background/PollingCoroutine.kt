/*
 * Loops without end. On each pass it launches a command poll on CommandCenter's scope if
 * auto-start is allowed, so a slow poll never delays the loop's timing.
 */
package app.background

import com.example.ayendaschooldrivers.MainActivity
import app.driver.CommandCenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Polls for driver commands once a minute
suspend fun pollingCoroutine(activity: MainActivity) {
    while (true) {
        if (activity.isAutoStartAllowed()) {
                        val applicationContext = activity.applicationContext
                        CommandCenter.scope.launch {
                            CommandCenter.pollCommand(applicationContext)
                        }
                    }
                        delay(60_000L)
    }
}
