/*
 * The one-time setup checklist on the main screen: it lists what automatic start still lacks, and each
 * Fix opens the right settings page.
 */
package app.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import com.example.ayendaschooldrivers.MainScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;

import screen.Screen;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SetupChecklistTest extends MainScreenTestBase {

    /**
     * Keeps the Fix buttons in screen order; the test indexes them by position, so 0 is location,
     * 1 alarms, 2 battery and 3 notifications, as the clicks below rely on.
     */
    private static List<Screen.Button> fixButtons(Screen screen) {
        return screen.buttons().stream().filter(b -> b.label.equals("Fix")).collect(Collectors.toList());
    }

    @Test
    public void theChecklistListsWhatIsMissingAndFixOpensTheRightPage() throws Exception {
        // Host's constructor grants these permissions, so they are denied again here, before
        // sign-in builds the checklist, to make location and notifications show as missing.
        shadowOf(host.app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        Screen screen = Screen.of(signIn());
        String pkg = "package:" + host.app.getPackageName();

        assertTrue(screen.dump(), screen.shows("Automatic start — one-time setup"));
        List<String> texts = screen.texts();
        for (String item : new String[]{"Location: Allow all the time", "Alarms & reminders", "Battery: Unrestricted", "Notifications"}) {
            assertTrue(item, texts.contains(item));
        }
        List<Screen.Button> fix = fixButtons(screen);
        // With all four items missing there is exactly one Fix per item.
        assertEquals(4, fix.size());

        // Each Fix is checked through the intent the app asked to open outside itself, not through
        // a visible page.
        fix.get(1).click();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, opened().getAction());
        fix.get(2).click();
        Intent battery = opened();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        // The battery request is scoped to this app by its package: data URI.
        assertEquals(pkg, battery.getDataString());
        fix.get(3).click();
        Intent notifications = opened();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(host.app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Location is clicked last because it first shows a dialog that explains the request
        // instead of opening a page.
        fix.get(0).click();
        assertTrue(screen.shows("Allow background location?"));
        screen.click("Allow");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened().getAction());
        assertEquals(pkg, opened().getDataString());

        // Granting two of the missing items and pausing and resuming the newest activity makes the
        // screen build its checklist again.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        host.activities.get(host.activities.size() - 1).pause().resume();
        texts = screen.texts();
        // Granted items drop off the list, while the battery item, untouched, stays.
        assertFalse(texts.contains("Alarms & reminders"));
        assertFalse(texts.contains("Notifications"));
        assertTrue(texts.contains("Battery: Unrestricted"));
    }

    @Test
    public void aPhoneBrandsAutostartItemLeavesOnceTheDriverConfirmsIt() throws Exception {
        // ShadowBuild makes the device report this maker for this test, which adds a
        // brand-specific autostart item to the checklist.
        ShadowBuild.setManufacturer("Xiaomi");
        Screen screen = Screen.of(signIn());
        assertTrue(screen.dump(), screen.shows("Turn on Autostart for this app"));

        List<Screen.Button> fix = fixButtons(screen);
        // The brand item's Fix is the last button in screen order.
        fix.get(fix.size() - 1).click();
        // The opened intent names a component in the maker's security app package.
        assertEquals("com.miui.securitycenter", opened().getComponent().getPackageName());
        screen.click("I did it");

        // After the driver confirms, the brand item is gone at once, with nothing else changed on
        // the device.
        assertFalse(screen.shows("Autostart (phone brand setting)"));
    }
}
