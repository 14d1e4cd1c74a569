/*
 * Runs one of several UI actions, picked by an integer kind, on a target and payload whose types
 * depend on that kind. These cover acknowledging a driver command, opening a URL, clearing a flag
 * before a callback, signing out, forwarding an issue key, requesting exact-alarm access and
 * starting a sound alert. Sign-out clears the stored tokens, shared flags and tracking state
 * before it navigates to login.
 */
package app.background

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.example.ayendaschooldrivers.CommandActivity
import com.example.ayendaschooldrivers.MainActivity
import com.example.ayendaschooldrivers.services.LocationForegroundService
import app.AppGlobals
import app.driver.AlertKind
import app.driver.AppPrefs
import app.driver.AppScope
import app.driver.CommandCenter
import driver.CommandClient
import app.driver.DriverCommand
import app.driver.Issue
import app.driver.StoreLauncher
import kotlinx.coroutines.launch
import launcher.CommandIntents
import app.model.TrackingStates

/**
 * Each branch casts target and payload to the types it expects, so a mismatched pair throws
 * ClassCastException. Every call returns Unit.
 */
class ActionRunnable(val target: Any?, val kind: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
        // Sends the "ok" receipt before the command leaves the queue, then stops playback.
        0 -> {        val activity = target as CommandActivity
        val command = payload as DriverCommand
        CommandCenter.sendReceipt(command.commandId, activity, "ok")
        activity.stopPlayback()
        activity.commandQueue.remove(command)
        // With nothing left the activity closes; otherwise the new head of the queue starts
        // playing.
        if (activity.commandQueue.isEmpty()) activity.finish() else activity.playHeadCommand()
    }
        1 -> {        StoreLauncher.openUrl(target as MainActivity, payload as String)
    }
        // The flag is set false before the callback runs, so the callback already sees the cleared
        // state.
        2 -> {        (payload as MutableState<Boolean>).value = false
        (target as () -> Unit)()
    }
        // Signs out, using the NavController only for the final move to login.
        3 -> {
        val context = target as Context
        val onSuccess = payload as NavController

        // Stop the foreground location service
        context.stopService(Intent(context, LocationForegroundService::class.java))

        // Mark the session inactive and record that it was paused by signing out
        context.getSharedPreferences("ayenda_prefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("session_active", false)
            .putBoolean("auto_paused_by_signout", true)
            .apply()

        // Cancel the scheduled bus window alarm
        run {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancel only finds the alarm if this intent and request code match the ones used when
            // it was scheduled.
            val windowIntent = Intent(context, com.example.ayendaschooldrivers.receivers.BusWindowAlarmReceiver::class.java).apply {
                action = "com.example.ayendaschooldrivers.action.WINDOW_ENSURE"
            }
            alarmManager.cancel(android.app.PendingIntent.getBroadcast(
                context, 1005, windowIntent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
            ))
        }

        // Drop the stored push registration and unregister the device in the background
        val applicationContext = context.applicationContext
        // Without a stored push token, unregistering and clearing the push keys are skipped.
        val token = AppPrefs.getPrefs(applicationContext).getString("push_token", null)
        if (token != null) {
            // The auth token is removed further down, and the coroutine below runs later, so it is
            // read here and passed in.
            val savedAuthToken = AppPrefs.getAuthToken(applicationContext) // Get token BEFORE clearing it
            AppPrefs.getPrefs(applicationContext).edit()
                .remove("push_registered")
                .remove("push_token")
                .apply()
            // Runs on the shared app scope and is not awaited, so navigation to login can happen
            // before unregistering finishes.
            AppScope.scope.launch {
                CommandClient.unregisterFcm(applicationContext, token, savedAuthToken)
            }
        }

        // Clear Access Tokens
        AppPrefs.getPrefs(context).edit()
            .remove("auth_token")
            .remove("refresh_token")
            // Without the saved password, TokenKeeper.reLogin cannot sign in again after this.
            .remove("saved_password")
            .apply()

        // Clear global auth token cache
        AppGlobals.currentAuthToken = null

        // Reset all monitoring / tracking states to defaults
        TrackingStates.epochState.h(0L)
        // Identity and position values go back to null or zero so that no data from the signed-out
        // session stays on screen.
        TrackingStates.userIdState.value = null
        TrackingStates.driverIdState.value = null
        TrackingStates.latitudeState.value = 0.0
        TrackingStates.longitudeState.value = 0.0
        TrackingStates.speedState.value = 0.0
        TrackingStates.accuracyState.value = 0.0
        TrackingStates.tickCountState.h(0)
        TrackingStates.intervalState.h(0)
        TrackingStates.isTrackingState.value = false
        TrackingStates.isOnlineState.value = true
        TrackingStates.isBusyState.value = false
        TrackingStates.errorState.value = null
        TrackingStates.retryCountState.h(0)
        TrackingStates.isRunningState.value = false

        Toast.makeText(context, "Logged out", Toast.LENGTH_SHORT).show()
        // popUpTo with inclusive removes the entries up to and including the given one before
        // login is shown.
        onSuccess.navigate("login", navOptions { popUpTo(0) { inclusive = true } })
    }
        // Passes only the issue's key to the callback.
        4 -> {        (target as (Any?) -> Unit)((payload as Issue).key)
    }
        // On Android 12 and later the exact-alarm settings page is opened first.
        5 -> {
        val context = target as Context
        val canAlarms = payload as MutableState<Boolean>
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).setData(Uri.parse("package:${context.packageName}"))
                context.startActivity(intent)
            }
            // startActivity returns at once, so this reads the permission as it stands before the
            // user acts on that page. Before Android 12 no grant is needed, so the result is true.
            val canScheduleExact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.canScheduleExactAlarms()
            } else {
                true
            }
            canAlarms.value = canScheduleExact
    }
        else -> {
        // Any kind other than 0 to 5 plays an alert: it builds a "sound" command with id 0 from
        // the payload key and starts it through CommandIntents.
        val context = target as Context
        val alertKey = payload as String
        context.startActivity(CommandIntents.forCommand(context, DriverCommand(0, "sound", AlertKind.fromKey(alertKey), null, null, null, null)))
    }
        }
        return Unit
    }
}
