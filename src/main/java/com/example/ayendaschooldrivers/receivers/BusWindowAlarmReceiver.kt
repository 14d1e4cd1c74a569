/*
 * Handles the three bus window alarms. WINDOW_OPEN checks that automatic start is on and that
 * credentials are saved, marks the session active, tries to start the location service, and posts
 * a notification that either reports tracking or asks the driver to open the app. WINDOW_ENSURE
 * keeps trying the service and reschedules itself while the window allows it, and ends the chain
 * once it does not. WINDOW_CLOSE, unless an office open period is still running, cancels the
 * ensure alarm, stops the service, removes the notification and clears session_active. All of
 * these notifications share one channel and one id.
 */
package com.example.ayendaschooldrivers.receivers

import app.AppGlobals

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.example.ayendaschooldrivers.MainActivity
import com.example.ayendaschooldrivers.R
import com.example.ayendaschooldrivers.services.LocationForegroundService

import app.driver.AppPrefs
import app.driver.AutoStartManager

class BusWindowAlarmReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "BusWindowAlarm"
        private const val CHANNEL_ID = "ayenda_bus_window_channel"
        /**
         * Both open notifications use this one id, so the blocked prompt replaces the started
         * notice and close cancels whichever one is shown.
         */
        private const val NOTIFICATION_ID = 7777
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Intents without an action are ignored.
        val action = intent.action ?: return
        Log.d(TAG, "Fired: $action")
        // A broadcast can start the process without MainActivity, so the globals are set up here
        // as well.
        AppGlobals.initialize(context)

        when (action) {
            "com.example.ayendaschooldrivers.action.WINDOW_OPEN" -> {
                // Manual off = full override.
                if (!AppPrefs.isAutoLaunchEnabled(context) ||
                    AppPrefs.getPrefs(context)
                        .getBoolean("auto_paused_by_signout", false)
                ) {
                    Log.i(TAG, "open: automatic start is off for this phone")
                    return
                }
                // The saved username and password must both be non-blank.
                if (AutoStartManager.getSavedUsername(context).isNullOrBlank() ||
                    AutoStartManager.getSavedPassword(context).isNullOrBlank()
                ) {
                    Log.i(TAG, "open: automatic start is off for this phone")
                    return
                }
                // Mark the tracking session as active.
                context.getSharedPreferences("ayenda_prefs", Context.MODE_PRIVATE)
                    .edit().putBoolean("session_active", true).apply()

                // session_active is already true at this point, even if the start turns out to be
                // blocked.
                val started = AutoStartManager.tryStartLocationService(0, context, "window_open")
                if (started) {
                    ensureNotificationChannel(context)
                    val mainIntent = Intent(context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // Request code 1 keeps this PendingIntent apart from the request code 0 one
                    // below, so FLAG_UPDATE_CURRENT on one does not replace the other's extras.
                    val pi = PendingIntent.getActivity(
                        context, 1, mainIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                        .setContentTitle("Bus window started")
                        .setContentText("GPS tracking is running automatically.")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pi)
                        .setAutoCancel(true)
                        .build()
                    val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    nm.notify(NOTIFICATION_ID, notification)
                    // Keep the ensure tick scheduled while the window is open.
                    AppGlobals.scheduleEnsureTick(context)
                } else {
                    // Automatic start was blocked: ask the driver to open the app.
                    val barIntent = Intent(context, MainActivity::class.java).apply {
                        // CLEAR_TASK with NEW_TASK starts a fresh MainActivity, which receives the
                        // auto_login extra.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("auto_login", true)
                    }
                    val pi = PendingIntent.getActivity(
                        context, 0, barIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    ensureNotificationChannel(context)
                    // The alarm category, high priority and full screen intent give the prompt the
                    // most urgent delivery the builder offers.
                    val n = NotificationCompat.Builder(context, CHANNEL_ID)
                        .setContentTitle("Bus window — tap to start GPS")
                        .setContentText("The phone blocked automatic start. Tap to open Northwind Shuttle.")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_ALARM)
                        .setContentIntent(pi)
                        .setFullScreenIntent(pi, /* highPriority = */ true)
                        .build()
                    val nm2 = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    nm2.notify(NOTIFICATION_ID, n)
                    // A direct start from the background can be refused; the exception is
                    // swallowed and the notification stays.
                    try { context.startActivity(barIntent) } catch (_: Exception) {}
                    AppGlobals.scheduleEnsureTick(context) // reschedule independent tick
                }
            }

            "com.example.ayendaschooldrivers.action.WINDOW_ENSURE" -> {
                // Outside the window the tick is not rescheduled, which ends the chain until
                // another alarm schedules it again.
                if (!AutoStartManager.isAutoLaunchAllowedNow(context)) {
                    // The service is stopped only once the office open period has also ended.
                    if (AutoStartManager.officeOpenPeriodEnded(context)) {
                        Log.i(TAG, "ensure: office open period over — stopping")
                        try {
                            context.stopService(Intent(context, LocationForegroundService::class.java))
                        } catch (_: Exception) {}
                    }
                    Log.d(TAG, "ensure: outside window — stop ticking")
                    return
                }
                // The start result is ignored; the next tick tries again.
                AutoStartManager.tryStartLocationService(0, context, "ensure")
                AppGlobals.scheduleEnsureTick(context)
            }

            "com.example.ayendaschooldrivers.action.WINDOW_CLOSE" -> {
                // An office open period keeps the window open past its close time.
                val openAt = AppPrefs.getPrefs(context).getLong("office_open_until", 0L)
                // office_open_until is epoch milliseconds, and with the default of 0 this is
                // false. For example, a value ten minutes ahead makes close return and leaves
                // tracking running.
                val stillOpen = System.currentTimeMillis() < openAt
                if (stillOpen) {
                    Log.i(TAG, "close: office open period still on")
                    return
                }
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val piIgnore = Intent(context, BusWindowAlarmReceiver::class.java)
                    .setAction("com.example.ayendaschooldrivers.action.WINDOW_ENSURE")
                // AlarmManager.cancel matches by component, action and request code, so this
                // cancels only an ensure alarm registered with this action and request code 1005.
                val piEns = PendingIntent.getBroadcast(
                    context, 1005, piIgnore,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                am.cancel(piEns)
                // Stop any running tracker
                try {
                    context.stopService(Intent(context, LocationForegroundService::class.java))
                } catch (_: Exception) {}
                // cancel the bus window notification
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Removes whichever of the two window notifications is showing.
                nm.cancel(NOTIFICATION_ID)
                // Clear session active flag
                context.getSharedPreferences("ayenda_prefs", Context.MODE_PRIVATE)
                    .edit().putBoolean("session_active", false).apply()
            }
        }
    }

    /** Creates the bus window channel if it does not exist yet. */
    private fun ensureNotificationChannel(context: Context) {
        // Channels exist only from Android 8. On those versions the channel's high importance, so
        // the blocked prompt can pop up and open its screen, no sound and no vibration apply to
        // both notifications, whatever setPriority says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // An existing channel is left alone, so settings already on it are not overwritten.
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                val ch = NotificationChannel(CHANNEL_ID, "Bus Window",
                    NotificationManager.IMPORTANCE_HIGH)
                ch.setSound(null, null)
                ch.enableVibration(false)
                nm.createNotificationChannel(ch)
            }
        }
    }
}
