/*
 * The update check: the optional and the required update dialogs, the links they open, and the banner
 * policy of MainActivity.updateBanner.
 */
package com.example.ayendaschooldrivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import screen.Screen;

import java.time.LocalDate;

/**
 * Each test sets the server's version reply with setVersion and then reads the dialog Screen
 * shows. opened() returns the last outside page the app opened.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateBannerTest extends MainScreenTestBase {
    /**
     * Passed as the store link in every setVersion call except the required-update test's.
     */
    private static final String STORE = "https://store.example/driver";

    @Test
    public void anOptionalUpdateShowsOnceADayAndItsUpdateButtonOpensTheStoreLink() throws Exception {
        // Latest code 7 named 1.7, minimum supported 2, not required, with release notes and a
        // store link: an optional update.
        server.setVersion(7, "1.7", 2, false, "Faster start", STORE, null);
        Screen screen = Screen.of(signIn());

        // The launch's version check runs beside the sign-in.
        assertTrue(screen.dump(), host.until(() -> screen.shows("New version available"), 10_000));
        assertTrue(screen.shows("Version 1.7 is ready to install."));
        assertTrue(screen.shows("Faster start"));
        screen.click("Update");
        // The Update button opens the store link with ACTION_VIEW.
        Intent store = opened();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // Later dismisses the optional dialog.
        screen.click("Later");
        assertFalse(screen.shows("New version available"));

        // The version check runs again on the next launch, counted from here, but the dialog must
        // not appear a second time that day.
        long checks = requests("/api/AppVersion/check");
        Screen again = Screen.of(launch());
        assertTrue(server.requests().toString(), host.until(() -> requests("/api/AppVersion/check") > checks, 10_000));
        // Steps the looper 500 ms so the dialog would have time to appear if the check were going
        // to show it.
        host.step(500);
        assertFalse(again.shows("New version available"));
    }

    @Test
    public void aRequiredUpdateAlwaysShowsAndOffersTheApk() throws Exception {
        // The required flag is set, with no store link and an APK link.
        server.setVersion(9, "2.0", 9, true, null, null, "https://files.example/driver.apk");
        Screen screen = Screen.of(signIn());
        assertTrue(screen.dump(), host.until(() -> screen.shows("Update required"), 10_000));
        // A required update offers no Later button.
        assertNull(screen.button("Later"));

        screen.click("Download APK");
        assertEquals("https://files.example/driver.apk", opened().getDataString());
        // With no store link given, Update opens a market details URI.
        screen.click("Update");
        assertEquals("market://details?id=com.example.transitapp", opened().getDataString());

        // Unlike the optional dialog, the required one shows again on the next launch.
        Screen again = Screen.of(launch());
        assertTrue(host.until(() -> again.shows("Update required"), 10_000));
    }

    /** The policy MainActivity.updateBanner picks for a version reply, as the screen shows it. */
    private String banner(MainActivity activity, int latestCode, int minSupportedCode, boolean required) throws Exception {
        // The arguments are latest code, version name x, minimum supported code and the required
        // flag.
        server.setVersion(latestCode, "x", minSupportedCode, required, null, STORE, null);
        // runBlocking calls the suspend function from Java, and c is the continuation it passes
        // in.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MainActivity.Companion.updateBanner(activity, c));
        Screen screen = Screen.of(activity);
        return screen.shows("Update required") ? "required" : screen.shows("New version available") ? "optional" : "none";
    }

    @Test
    public void bannerPolicy() throws Exception {
        MainActivity a = signIn();
        // A required flag with latest code 3 shows nothing, so the flag alone does not bring up
        // the dialog.
        assertEquals("none", banner(a, 3, 0, true));
        assertEquals("none", banner(a, 4, 2, false));
        // A minimum supported code of 5 makes the update required even without the flag.
        assertEquals("required", banner(a, 9, 5, false));
        assertEquals("required", banner(a, 9, 2, true));
        assertEquals("none", banner(a, 0, 0, false));
        assertEquals("optional", banner(a, 9, 2, false));
        // Showing the optional dialog records today's date.
        assertEquals(LocalDate.now().toString(), host.prefs().getString("update_banner_day", null));
        // A newer latest code (10) shows the optional dialog again on the same day.
        assertEquals("optional", banner(a, 10, 2, false));
        assertTrue(Screen.of(a).shows("Version x is ready"));
        assertEquals("none", banner(a, 4, 0, false));
        // Code 9 again on the same day shows nothing.
        assertEquals("none", banner(a, 9, 2, false));
        // Setting the recorded day back to yesterday lets the optional dialog show again.
        host.prefs().edit().putString("update_banner_day", LocalDate.now().minusDays(1).toString()).commit();
        assertEquals("optional", banner(a, 9, 2, false));
    }
}
