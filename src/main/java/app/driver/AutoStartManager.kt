/*
 * Decides whether tracking may start by itself now, starts the location service, keeps the saved
 * sign-in credentials and the office "open" period. The rule: a sign-out pause forbids; a running
 * office-open period allows; the auto-launch switch off forbids; then a saved school whose day it
 * is (holiday flag, weekday set with Sunday = 1) and a time of day inside the morning or afternoon
 * bus window. Times are saved as text "HH:mm" (seconds ignored). All members are static for Java.
 */
package app.driver

import android.content.Context
import android.content.Intent
import android.util.Log
import app.AppGlobals
import app.receiver.DynamicReceiverRegistrar
import com.example.ayendaschooldrivers.services.LocationForegroundService
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

object AutoStartManager {
    private const val TAG = "AutoStart"

    /** How long an office "open" command lets tracking run outside the bus windows. */
    const val OFFICE_OPEN_PERIOD_MS = 60 * 60_000L

    @JvmStatic
    fun isAutoLaunchAllowedNow(ctx: Context): Boolean {
        val prefs = AppPrefs.getPrefs(ctx)
        if (prefs.getBoolean("auto_paused_by_signout", false)) return false
        val nowMs = System.currentTimeMillis()
        if (prefs.getLong("office_open_until", 0L) > nowMs) return true
        if (!AppPrefs.isAutoLaunchEnabled(ctx)) return false
        val schedule = AppPrefs.getSchoolInfo(ctx) ?: return false
        if (!schedule.isSchoolDayToday) return false
        val now = Instant.ofEpochMilli(nowMs).atZone(ZoneId.systemDefault())
        if (!isBusDay(ctx, now.toLocalDate())) return false
        val time = now.toLocalTime()
        return inWindow(time, schedule.busStartFrom, schedule.busStartTo) ||
            inWindow(time, schedule.busEndFrom, schedule.busEndTo)
    }

    /**
     * Starts LocationForegroundService with the start reason and the office command id (0 for
     * none). False when the system refuses a start from the background.
     */
    @JvmStatic
    fun tryStartLocationService(commandId: Int, ctx: Context, reason: String): Boolean {
        val intent = Intent(ctx, LocationForegroundService::class.java)
            .putExtra("reason", reason)
            .putExtra("office_cmd_id", commandId)
        return try {
            DynamicReceiverRegistrar.startForegroundServiceCompat(ctx, intent) != null
        } catch (e: Exception) {
            // ForegroundServiceStartNotAllowedException is an IllegalStateException.
            Log.w(TAG, "start refused ($reason): ${e.message}")
            false
        }
    }

    @JvmStatic
    fun getSavedUsername(ctx: Context): String? = AppPrefs.getPrefs(ctx).getString("saved_username", null)

    @JvmStatic
    fun getSavedPassword(ctx: Context): String? = AppPrefs.getPrefs(ctx).getString("saved_password", null)

    /** The office opened the app: tracking is allowed for OFFICE_OPEN_PERIOD_MS from now. */
    @JvmStatic
    fun openOfficeWindow(ctx: Context, commandId: Int) {
        AppPrefs.getPrefs(ctx).edit()
            .putLong("office_open_until", System.currentTimeMillis() + OFFICE_OPEN_PERIOD_MS)
            .apply()
        if (tryStartLocationService(commandId, ctx, "office_open")) AppGlobals.scheduleEnsureTick(ctx)
    }

    /** A period was set and is over. */
    @JvmStatic
    fun officeOpenPeriodEnded(ctx: Context): Boolean {
        val until = AppPrefs.getPrefs(ctx).getLong("office_open_until", 0L)
        return until > 0L && System.currentTimeMillis() >= until
    }

    /** A period was set, running or over. */
    @JvmStatic
    fun isOfficeOpenPeriodSet(ctx: Context): Boolean =
        AppPrefs.getPrefs(ctx).getLong("office_open_until", 0L) > 0L

    /** The saved weekday set holds the date's Calendar day (Sunday = 1); no set means every day. */
    internal fun isBusDay(ctx: Context, date: LocalDate): Boolean {
        val days = AppPrefs.getBusWeekdayIds(ctx) ?: return true
        return days.contains(date.dayOfWeek.value % 7 + 1)
    }

    /** "HH:mm" or "HH:mm:ss" to a time of day (seconds dropped); null when missing or unparsable. */
    @JvmStatic
    fun parseTimeOfDay(text: String?): LocalTime? {
        val parts = text?.trim()?.split(':') ?: return null
        if (parts.size < 2) return null
        val hour = parts[0].trim().toIntOrNull() ?: return null
        val minute = parts[1].trim().toIntOrNull() ?: return null
        if (hour !in 0..23 || minute !in 0..59) return null
        return LocalTime.of(hour, minute)
    }

    private fun inWindow(time: LocalTime, from: String?, to: String?): Boolean {
        val start = parseTimeOfDay(from) ?: return false
        val end = parseTimeOfDay(to) ?: return false
        return !time.isBefore(start) && !time.isAfter(end)
    }
}
