/*
 * The sign-in step of the login route (and of the "auto_login" start with the saved credentials).
 * It signs in through loginAction, which stores the tokens; on a user it saves the user id, the
 * department id (-1 for none) and the credentials that automatic start and re-login use (dropping
 * the saved driver when the user changed), lifts the sign-out pause and sets AppGlobals.currentUser,
 * then goes on as MainActivity's launch does: start tracking inside the bus window, resend queued
 * receipts and run the first sync. Returns null on success, else the text to show.
 */
package app.background

import android.content.Context
import app.AppGlobals
import app.driver.AppPrefs
import app.driver.AppScope
import app.driver.AutoStartManager
import app.driver.LocalizedStrings
import app.driver.loginAction
import kotlinx.coroutines.launch

suspend fun signInCoroutine(context: Context, username: String, password: String): String? {
    val name = username.trim()
    if (name.isEmpty() || password.isEmpty()) return LocalizedStrings.lookup("login_empty")
    // A wrong password and an unreachable server both end in no user.
    val user = try {
        loginAction(context, name, password)
    } catch (e: Exception) {
        null
    } ?: return LocalizedStrings.lookup("login_failed")

    val prefs = AppPrefs.getPrefs(context)
    // Another user's driver is looked up again by the service rather than posting under the old ids.
    if (prefs.getInt("userId", -1) != user.userId) {
        prefs.edit().remove("driver_id").remove("driver_school_id").remove("driver_name")
            .remove("driver_bus_number").remove("driver_plate").apply()
    }
    prefs.edit()
        .putInt("userId", user.userId)
        .putInt("departmentId", user.departmentId ?: -1)
        .putString("saved_username", name)
        .putString("saved_password", password)
        .putBoolean("auto_paused_by_signout", false)
        .apply()
    AppGlobals.currentUser = user
    AppGlobals.currentAuthToken = AppPrefs.getAuthToken(context)

    if (AutoStartManager.isAutoLaunchAllowedNow(context) &&
        AutoStartManager.tryStartLocationService(0, context, "sign_in")
    ) {
        AppGlobals.scheduleEnsureTick(context)
    }
    AppScope.start(context)
    val appContext = context.applicationContext
    AppScope.scope.launch { syncLaunchCoroutine(appContext, user.userId) }
    return null
}
