/*
 * The app-wide state of one process and the bus-window alarm plan. currentUser and currentAuthToken
 * hold the signed-in user and token; initialize restores them from the preferences when a launch or
 * a broadcast starts the process, and re-arms the window alarms. resetAlarms arms WINDOW_OPEN at the
 * next window start and WINDOW_CLOSE at the next window end of the saved schedule, on days the
 * schedule runs, and only while automatic start is on. scheduleEnsureTick arms the one-shot
 * WINDOW_ENSURE under request code 1005, which each ensure run arms again while the window allows.
 * Alarms are exact when the system allows exact alarms.
 */
package app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.driver.AppPrefs
import app.driver.AutoStartManager
import app.model.BusSchedule
import app.model.UserModel
import com.example.ayendaschooldrivers.receivers.BusWindowAlarmReceiver
import java.time.Instant
import java.time.ZoneId

object AppGlobals {
    const val WINDOW_OPEN = "com.example.ayendaschooldrivers.action.WINDOW_OPEN"
    const val WINDOW_ENSURE = "com.example.ayendaschooldrivers.action.WINDOW_ENSURE"
    const val WINDOW_CLOSE = "com.example.ayendaschooldrivers.action.WINDOW_CLOSE"

    /** Request codes of the three window alarms; 1005 is the one the cancel sites use. */
    const val REQUEST_WINDOW_OPEN = 1003
    const val REQUEST_WINDOW_CLOSE = 1004
    const val REQUEST_WINDOW_ENSURE = 1005

    /** How far ahead each ensure tick fires. */
    const val ENSURE_INTERVAL_MS = 5 * 60_000L

    /** The signed-in user of this process; sign-in sets it, initialize restores it. */
    @JvmField @Volatile var currentUser: UserModel? = null

    /** A cache of the saved auth token; sign-out clears it. */
    @JvmField @Volatile var currentAuthToken: String? = null

    /**
     * Safe to call any number of times. The user is restored by the service's rule: a saved user
     * name and a userId other than -1, with departmentId -1 read as no department.
     */
    @JvmStatic
    fun initialize(ctx: Context) {
        val prefs = AppPrefs.getPrefs(ctx)
        if (currentUser == null) {
            val name = AutoStartManager.getSavedUsername(ctx)
            val userId = prefs.getInt("userId", -1)
            if (name != null && userId != -1) {
                val departmentId = prefs.getInt("departmentId", -1)
                currentUser = UserModel(userId, name, null, null, null, if (departmentId != -1) departmentId else null, null)
            }
        }
        currentAuthToken = AppPrefs.getAuthToken(ctx)
        resetAlarms(ctx)
    }

    /** Cancels the open and close alarms and arms them again at the next window edges. */
    @JvmStatic
    fun resetAlarms(ctx: Context) {
        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val open = buildAlarmIntent(REQUEST_WINDOW_OPEN, ctx, WINDOW_OPEN)
        val close = buildAlarmIntent(REQUEST_WINDOW_CLOSE, ctx, WINDOW_CLOSE)
        am.cancel(open)
        am.cancel(close)
        // Switched off or signed out: no window alarm until that changes and this runs again.
        if (!AppPrefs.isAutoLaunchEnabled(ctx) ||
            AppPrefs.getPrefs(ctx).getBoolean("auto_paused_by_signout", false)
        ) return
        val schedule = AppPrefs.getSchoolInfo(ctx) ?: return
        nextEdge(ctx, schedule, schedule.busStartFrom, schedule.busEndFrom)?.let { setAlarm(am, it, open) }
        nextEdge(ctx, schedule, schedule.busStartTo, schedule.busEndTo)?.let { setAlarm(am, it, close) }
    }

    /** Arms the one-shot WINDOW_ENSURE alarm ENSURE_INTERVAL_MS ahead, replacing a pending one. */
    @JvmStatic
    fun scheduleEnsureTick(ctx: Context) {
        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        setAlarm(am, System.currentTimeMillis() + ENSURE_INTERVAL_MS,
            buildAlarmIntent(REQUEST_WINDOW_ENSURE, ctx, WINDOW_ENSURE))
    }

    /** After a start at boot: the same ensure tick. */
    @JvmStatic
    fun armWatchdog(ctx: Context) = scheduleEnsureTick(ctx)

    /** After a start following the first sync: the same ensure tick. */
    @JvmStatic
    fun onTrackingStarted(ctx: Context) = scheduleEnsureTick(ctx)

    /** The window times may have changed with a saved schedule, so the alarms are re-armed. */
    @JvmStatic
    fun onScheduleSaved(ctx: Context) = resetAlarms(ctx)

    @JvmStatic
    fun onScheduleUpdated(ctx: Context) = onScheduleSaved(ctx)

    /** The broadcast that reaches BusWindowAlarmReceiver with the given action. */
    @JvmStatic
    fun buildAlarmIntent(requestCode: Int, ctx: Context, action: String): PendingIntent =
        PendingIntent.getBroadcast(
            ctx, requestCode,
            Intent(ctx, BusWindowAlarmReceiver::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun setAlarm(am: AlarmManager, atMillis: Long, pi: PendingIntent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms()) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMillis, pi)
        } else {
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMillis, pi)
        }
    }

    /**
     * The earliest of the given times of day that lies strictly after now, on a day the schedule
     * runs (today's holiday flag counts for today only), looking one week ahead; null if none.
     */
    private fun nextEdge(ctx: Context, schedule: BusSchedule, vararg times: String?): Long? {
        val now = System.currentTimeMillis()
        val zone = ZoneId.systemDefault()
        val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        for (day in 0L..7L) {
            val date = today.plusDays(day)
            if (day == 0L && !schedule.isSchoolDayToday) continue
            if (!AutoStartManager.isBusDay(ctx, date)) continue
            val next = times.mapNotNull { AutoStartManager.parseTimeOfDay(it) }
                .map { date.atTime(it).atZone(zone).toInstant().toEpochMilli() }
                .filter { it > now }
                .minOrNull()
            if (next != null) return next
        }
        return null
    }
}
