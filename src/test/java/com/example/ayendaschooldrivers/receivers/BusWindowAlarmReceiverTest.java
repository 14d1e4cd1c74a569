/*
 * The bus-window alarms the app arms, fired as the system fires them, and the re-arm broadcasts
 * (boot, exact-alarm permission) sent for real.
 */
package com.example.ayendaschooldrivers.receivers;

import static app.AppGlobals.WINDOW_CLOSE;
import static app.AppGlobals.WINDOW_ENSURE;
import static app.AppGlobals.WINDOW_OPEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.AppGlobals;
import app.driver.SignedInDriver;

import com.example.ayendaschooldrivers.MainActivity;
import com.example.ayendaschooldrivers.services.LocationForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContextImpl;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

/**
 * setUp builds a SignedInDriver and arms its window alarms. Tests then use d.fire to deliver an
 * alarm the way the system would and d.alarm to read the alarm currently armed for an action.
 */
@RunWith(RobolectricTestRunner.class)
public class BusWindowAlarmReceiverTest {
    /** The system refusing a foreground-service start from the background (Android 12+). */
    @Implements(className = "android.app.ContextImpl")
    public static class RefusingStart extends ShadowContextImpl {
        @Implementation
        @Override
        protected ComponentName startForegroundService(Intent service) {
            throw new ForegroundServiceStartNotAllowedException("not allowed from the background");
        }
    }

    private SignedInDriver d;

    @Before
    public void setUp() throws Exception {
        d = new SignedInDriver();
        // Arms the window alarms from the saved schedule, so each test begins with alarms in
        // place.
        AppGlobals.onScheduleSaved(d.app);
    }

    @After
    public void tearDown() throws Exception {
        d.close();
    }

    private String windowTitle() {
        // 7777 is the notification id the window notices use, with a null tag. The result is null
        // when no notice is posted.
        Notification n = d.notification(null, 7777);
        return n == null ? null : n.extras.getString(Notification.EXTRA_TITLE);
    }

    private long at(int dayOffset, String time) {
        // Converts a local time on today plus dayOffset days to epoch milliseconds in the system
        // zone, the unit the alarms use. For example, at(1, "11:30") is tomorrow at 11:30.
        return LocalDate.now().plusDays(dayOffset).atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void windowOpenStartsTrackingPostsNoticeAndArmsEnsureTick() throws Exception {
        d.fire(WINDOW_OPEN);
        assertTrue(d.host.until(d::tracking, 5000));
        assertEquals("Bus window started", windowTitle());
        assertNotNull(d.alarm(WINDOW_ENSURE));
        // The open alarm also marks a session as active in preferences.
        assertTrue(d.host.prefs().getBoolean("session_active", false));
    }

    @Test
    @Config(shadows = RefusingStart.class)
    public void refusedStartPostsTapToStartPrompt() throws Exception {
        d.fire(WINDOW_OPEN);
        // Runs the main looper so the refused start is handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bus window — tap to start GPS", windowTitle());
        NotificationManager nm = d.host.app.getSystemService(NotificationManager.class);
        // The prompt goes out on a high-importance channel.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("ayenda_bus_window_channel").getImportance());
        // Tapping the prompt opens MainActivity with auto_login, so the start then happens from
        // the foreground.
        Intent tap = shadowOf(d.notification(null, 7777).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("auto_login", false));
        assertTrue(shadowOf(d.host.app).getNextStartedService() == null);
        // The ensure tick stays armed after the refusal, so the start is tried again.
        assertNotNull(d.alarm(WINDOW_ENSURE));
    }

    @Test
    public void ensureKeepsTrackingInsideWindowAndStopsTickingOutside() throws Exception {
        d.fire(WINDOW_OPEN);
        assertTrue(d.host.until(d::tracking, 5000));
        long first = d.alarm(WINDOW_ENSURE).getTriggerAtMs();
        // Stopping the service by hand stands for the service having died during the window.
        d.app.stopService(new Intent(d.app, LocationForegroundService.class));
        assertTrue(d.host.until(() -> !d.tracking(), 2000));
        // A short sleep so the ensure tick is re-armed from a later clock and the strict
        // comparison below holds.
        Thread.sleep(20);
        d.fire(WINDOW_ENSURE);
        assertTrue(d.host.until(d::tracking, 5000));
        assertTrue(d.alarm(WINDOW_ENSURE).getTriggerAtMs() > first);

        // The schedule is moved outside the current time, so the next tick finds no open window.
        d.setSchedule("03:00", "04:00");
        d.fire(WINDOW_ENSURE);
        d.host.step(200);
        assertNull(d.alarm(WINDOW_ENSURE));
        // The tick stops re-arming, but without an office period that has ended the service is
        // left running.
        assertTrue("no office period ended: the service keeps running", d.tracking());

        AppGlobals.scheduleEnsureTick(d.app);
        // An office period that ended 1 ms ago makes the next tick stop the service.
        d.host.prefs().edit().putLong("office_open_until", System.currentTimeMillis() - 1).commit();
        d.fire(WINDOW_ENSURE);
        assertTrue(d.host.until(() -> !d.tracking(), 5000));
        assertNull(d.alarm(WINDOW_ENSURE));
    }

    @Test
    public void closeStopsTrackingUnlessOfficePeriodRuns() throws Exception {
        d.fire(WINDOW_OPEN);
        assertTrue(d.host.until(d::tracking, 5000));
        // An office period 10 minutes ahead keeps tracking going past the window's close.
        d.host.prefs().edit().putLong("office_open_until", System.currentTimeMillis() + 600_000).commit();
        d.fire(WINDOW_CLOSE);
        d.host.step(500);
        assertTrue(d.tracking());
        assertNotNull(d.alarm(WINDOW_ENSURE));

        d.host.prefs().edit().putLong("office_open_until", System.currentTimeMillis() - 1).commit();
        // Once the office period is over, close stops tracking and clears the notice, the ensure
        // tick and the session flag.
        d.fire(WINDOW_CLOSE);
        assertTrue(d.host.until(() -> !d.tracking(), 5000));
        assertNull(windowTitle());
        assertNull(d.alarm(WINDOW_ENSURE));
        assertFalse(d.host.prefs().getBoolean("session_active", true));
    }

    @Test
    public void bootCompletedReArmsWindowAlarmsFromTheFetchedSchedule() throws Exception {
        // The saved schedule (03:00 to 04:00) differs from the server's (11:30 to 15:00), so the
        // alarm times show which one the boot used.
        d.setSchedule("03:00", "04:00");
        d.server.setSchedule(d.userId, 1, "School", "11:30", "15:00", null, null, 3, null, true);
        d.host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The close alarm falls on today's 15:00 and the open alarm on tomorrow's 11:30, both from
        // the fetched schedule.
        assertTrue(d.host.until(() -> d.alarm(WINDOW_CLOSE) != null && d.alarm(WINDOW_CLOSE).getTriggerAtMs() == at(0, "15:00"), 10000));
        assertEquals(at(1, "11:30"), d.alarm(WINDOW_OPEN).getTriggerAtMs());
        assertTrue(d.host.until(d::tracking, 5000));
        // The sync arms the ensure tick after the start it asked for.
        assertTrue(d.host.until(() -> d.alarm(WINDOW_ENSURE) != null, 5000));
    }

    @Test
    public void exactAlarmPermissionGrantReArmsExactAlarms() throws Exception {
        // While exact alarms are not permitted, the alarms get a window length other than exact.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        AppGlobals.onScheduleSaved(d.app);
        assertNotEquals(ShadowAlarmManager.WINDOW_EXACT, d.alarm(WINDOW_CLOSE).getWindowLengthMs());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Delivers the same broadcast the system sends when the exact-alarm permission changes.
        d.app.sendBroadcast(new Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED));
        // The receiver re-arms them, and the signed-in driver's sync once more on its own thread.
        assertTrue(d.host.until(() -> exact(d.alarm(WINDOW_CLOSE)) && exact(d.alarm(WINDOW_OPEN)), 5000));
    }

    private static boolean exact(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Treats a missing alarm as not exact.
        return alarm != null && alarm.getWindowLengthMs() == ShadowAlarmManager.WINDOW_EXACT;
    }

    /** Neither the window-open alarm nor a boot starts tracking, and the open alarm stays off. */
    private void noStart() throws Exception {
        d.fire(WINDOW_OPEN);
        d.host.step(500);
        // A boot broadcast must not start tracking in these states either.
        d.host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        d.settle();
        assertFalse(d.tracking());
        assertNull(windowTitle());
        // The open alarm is not left armed in either state.
        assertNull(d.alarm(WINDOW_OPEN));
    }

    @Test
    public void signedOutOrAutoLaunchOffGetsNoStart() throws Exception {
        // The flag sign-out sets.
        d.host.prefs().edit().putBoolean("auto_paused_by_signout", true).commit();
        noStart();

        d.host.prefs().edit().putBoolean("auto_paused_by_signout", false).commit();
        // Re-arms the alarms the first case took off, so the second case starts from armed alarms
        // again.
        AppGlobals.onScheduleSaved(d.app);
        // With the auto-launch setting turned off, neither the alarm nor a boot may start
        // tracking.
        d.host.prefs().edit().putBoolean("auto_launch_enabled", false).commit();
        noStart();
    }
}
