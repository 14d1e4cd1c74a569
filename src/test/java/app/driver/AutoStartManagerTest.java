/*
 * The bus-window rule of isAutoLaunchAllowedNow: windows, weekdays, the holiday flag, the office
 * "open" period, the auto-launch switch and the sign-out pause (local time put at noon).
 */
package app.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.BusSchedule;

import app.run.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.TimeZone;

/**
 * Runs on Robolectric, so AppPrefs.getPrefs and the application context work on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStartManagerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppPrefs.getPrefs(ctx);
    /**
     * The default zone in force before the test, kept so that restore can put it back after each
     * test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void noon() {
        // Each window below is judged against the clock in this zone. The 11:00–13:59 windows
        // contain the current time, and the 06:00–07:00 and 15:00–16:00 windows do not.
        TimeZone.setDefault(Host.noonZone());
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    /**
     * Each call overwrites the saved school with one built from these bounds, weekdays and
     * school-day flag, then asks the rule. Earlier calls therefore leave nothing behind except the
     * prefs that the test edits directly.
     */
    private boolean allowed(String morningFrom, String morningTo, String afternoonFrom, String afternoonTo, String weekDays, boolean schoolDay) {
        AppPrefs.saveSchool(ctx, new BusSchedule(1, "School", morningFrom, morningTo, afternoonFrom, afternoonTo, null, weekDays, schoolDay));
        return AutoStartManager.isAutoLaunchAllowedNow(ctx);
    }

    @Test
    public void windowsDecideOnASchoolDay() {
        assertFalse("no school saved", AutoStartManager.isAutoLaunchAllowedNow(ctx));
        assertTrue(allowed("11:00", "13:59", null, null, null, true));
        assertTrue("afternoon window, seconds ignored", allowed("06:00", "07:00", "11:00:00", "13:59:59", null, true));
        assertFalse("outside both", allowed("06:00", "07:00", "15:00", "16:00", null, true));
        // Neither window is usable: the morning start is unreadable and the afternoon has no
        // start. The call gives false even though "13:59" alone would cover the current time.
        assertFalse("unreadable bounds", allowed("soon", "13:59", null, "13:59", null, true));
    }

    @Test
    public void weekdaysAndHolidayFlag() {
        // DayOfWeek numbers Monday 1 to Sunday 7. The expression moves Sunday to 1 and shifts each
        // other day up by one: Sunday 7 % 7 + 1 = 1, Wednesday 3 % 7 + 1 = 4. The value of other
        // is the next day, wrapping 7 to 1, so it never equals today.
        int today = LocalDate.now().getDayOfWeek().getValue() % 7 + 1;
        int other = today % 7 + 1;
        assertTrue(allowed("11:00", "13:59", null, null, other + "," + today, true));
        assertFalse("not a bus weekday", allowed("11:00", "13:59", null, null, String.valueOf(other), true));
        assertFalse("holiday today", allowed("11:00", "13:59", null, null, null, false));
        // The false school-day flag counts only for the date stored in school_day_date. With that
        // date moved back to yesterday, the holiday no longer blocks today and the window decides.
        prefs.edit().putString("school_day_date", LocalDate.now().minusDays(1).toString()).commit();
        assertTrue("yesterday's holiday flag", AutoStartManager.isAutoLaunchAllowedNow(ctx));
    }

    @Test
    public void officePeriodSwitchAndSignOutPause() {
        assertFalse(allowed("06:00", "07:00", null, null, null, false));
        prefs.edit().putBoolean("auto_launch_enabled", false).commit();
        // The office period lets the rule pass even with the switch off and today marked as a
        // holiday.
        AutoStartManager.openOfficeWindow(ctx, 0);
        assertTrue("office period runs", AutoStartManager.isAutoLaunchAllowedNow(ctx));
        // Moving the end of the period one millisecond into the past is enough for it to count as
        // ended.
        prefs.edit().putLong("office_open_until", System.currentTimeMillis() - 1).commit();
        assertTrue(AutoStartManager.officeOpenPeriodEnded(ctx));
        assertFalse("period over", AutoStartManager.isAutoLaunchAllowedNow(ctx));

        // The switch is still off from the earlier edit, so even a school day inside its window is
        // refused.
        assertFalse("auto launch off", allowed("11:00", "13:59", null, null, null, true));
        prefs.edit().putBoolean("auto_launch_enabled", true).putBoolean("auto_paused_by_signout", true)
                .putLong("office_open_until", System.currentTimeMillis() + 60_000).commit();
        // The switch is back on and an office period is running, yet the sign-out pause still
        // wins.
        assertFalse("signed out", AutoStartManager.isAutoLaunchAllowedNow(ctx));
    }
}
