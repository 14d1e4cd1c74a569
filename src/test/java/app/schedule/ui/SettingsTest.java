/*
 * The settings screen: the bus schedule card's refresh, the auto-launch switch and the exact-alarm button.
 */
package app.schedule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import app.AppGlobals;
import app.driver.AppPrefs;
import app.run.Host;

import com.example.ayendaschooldrivers.MainScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import screen.Screen;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MainScreenTestBase {

    @Test
    public void theScheduleCardsRefreshButtonShowsTheServersScheduleAndSavesIt() throws Exception {
        // Waits until the sync after sign-in has saved the schedule on the phone, so the settings
        // card has a school to show.
        Screen screen = Screen.of(signIn());
        assertTrue(host.until(() -> AppPrefs.getSchoolInfo(host.app) != null, 10_000));
        screen.click("Settings");
        assertTrue(screen.dump(), screen.shows("School One"));
        assertTrue(screen.dump(), screen.texts().contains("Settings"));

        // With the backend down, the refresh fails with a toast and the card keeps showing the
        // schedule it already had.
        server.setDown(true);
        screen.click("Refresh schedule");
        assertTrue(host.until(() -> "Could not load the bus schedule".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(screen.shows("School One"));

        server.setDown(false);
        // Only after a new schedule is on the server can the refresh show a different school name.
        schedule("School Two", false);
        screen.click("Refresh schedule");

        assertTrue(screen.dump(), host.until(() -> screen.shows("School Two"), 10_000));
        // The refreshed schedule is also saved in the phone's preferences, not just shown.
        assertEquals("School Two", AppPrefs.getSchoolInfo(host.app).schoolName);
        screen.click("ArrowBack");
        assertTrue(screen.shows("👤 " + USER));
    }

    @Test
    public void switchingAutoLaunchOffStopsTheBusWindowStart() throws Exception {
        // Sign-in with this schedule starts the tracking service and arms the window-open alarm,
        // which the switch must then undo.
        schedule("School One", true);
        Screen screen = Screen.of(signIn());
        assertTrue(host.until(() -> host.services.containsKey(SERVICE), 10_000));
        assertNotNull(alarm(AppGlobals.WINDOW_OPEN));
        screen.click("Settings");

        screen.toggle("Open + login when a bus window starts");

        // The read defaults to true, so this only passes when the toggle actually wrote false.
        assertFalse(host.prefs().getBoolean("auto_launch_enabled", true));
        // alarm() returns null when no scheduled alarm has that action, so switching off cancelled
        // the window-open alarm.
        assertNull(alarm(AppGlobals.WINDOW_OPEN));
        // A new Host after close() stands for the app being opened again, with the old activities
        // and services ended and their background work finished.
        host.close();
        host = new Host();
        // The sync count is taken before launch so the wait below sees this launch's own schedule
        // sync.
        long syncs = requests("GET /api/BusSchedule");
        launch();
        assertTrue(host.until(() -> requests("GET /api/BusSchedule") > syncs, 10_000));
        // Half a second more after the sync lets any start the app would make run; with
        // auto-launch off the service must still be absent.
        host.step(500);
        assertFalse(host.services.containsKey(SERVICE));
    }

    @Test
    public void theExactAlarmButtonOpensItsSettingsPage() throws Exception {
        // Exact alarms are refused for this run, so the settings screen offers the button.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        Screen screen = Screen.of(signIn());
        screen.click("Settings");
        assertTrue(screen.dump(), screen.shows("Exact alarms not granted"));

        screen.click("Grant exact-alarm permission");

        Intent page = opened();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, page.getAction());
        // The settings page is scoped to this app through its package: data URI.
        assertEquals("package:" + host.app.getPackageName(), page.getDataString());
    }
}
