/*
 * The signed-in session as the location service sees it. currentUser is AppGlobals.currentUser
 * under this name, so the service, the location callback and the screens share one user.
 * enableAutoStart marks the session active and re-arms the bus-window alarms.
 */
package session

import android.content.Context
import app.AppGlobals
import app.driver.AppPrefs
import app.model.UserModel

object Session {
    var currentUser: UserModel?
        get() = AppGlobals.currentUser
        set(value) {
            AppGlobals.currentUser = value
        }

    /**
     * Called on each service start while auto launch is on: session_active is set (as the
     * WINDOW_OPEN alarm sets it) and the window alarms are armed from the saved schedule, so the
     * WINDOW_CLOSE alarm ends this run.
     */
    fun enableAutoStart(context: Context) {
        AppPrefs.getPrefs(context).edit().putBoolean("session_active", true).apply()
        AppGlobals.resetAlarms(context)
    }
}
