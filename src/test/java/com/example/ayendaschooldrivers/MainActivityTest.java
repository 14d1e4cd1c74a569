/*
 * Launch, sign-in (the login form and the auto_login extra, a second driver on the phone) and
 * sign-out (which stays signed out), through MainActivity's screen against the stand-in backend.
 */
package com.example.ayendaschooldrivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import app.AppGlobals;
import app.driver.AppPrefs;
import app.driver.TokenKeeper;
import app.run.Host;
import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import screen.Screen;

/**
 * Each test drives a real MainActivity through Screen and checks the outcome in shared
 * preferences, AppGlobals and the server's request log. Every test starts from the base class
 * setup: a user linked to a driver at school 1, with a schedule two hours ahead, so signing in
 * alone does not start tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends MainScreenTestBase {

    @Test
    public void signInWithTheLoginFormShowsTheMainRouteAndStoresTheUserAndBothTokens() throws Exception {
        // A launch with no saved user opens the login route, which has exactly two fields,
        // username and password.
        Screen screen = Screen.of(launch());
        assertEquals(2, screen.fields().size());

        screen.type("Username", USER).type("Password", PASSWORD).click("Sign in");

        // The main route's header shows the person icon followed by the username. host.until polls
        // for up to 10 s, and screen.dump is the failure message, so a failed wait prints the
        // whole screen.
        assertTrue(screen.dump(), host.until(() -> screen.shows("👤 " + USER), 10_000));
        // The main route has no input fields, so an empty field list shows the login form is gone.
        assertTrue(screen.fields().isEmpty());
        assertNotNull(screen.button("Sign Out"));
        SharedPreferences prefs = host.prefs();
        assertEquals(userId, prefs.getInt("userId", -1));
        // This is the same 2 the base class passes to open in its setup.
        assertEquals(2, prefs.getInt("departmentId", -1));
        assertNotNull(prefs.getString("auth_token", null));
        assertNotNull(prefs.getString("refresh_token", null));
        // Both credentials stay saved after sign-in, which is what the auto_login extra and a
        // later re-login read.
        assertEquals(USER, prefs.getString("saved_username", null));
        assertEquals(PASSWORD, prefs.getString("saved_password", null));
        // The signed-in user is also held in memory in AppGlobals, not only in preferences.
        assertEquals(userId, (int) AppGlobals.currentUser.userId);
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordKeepsTheLoginRouteWithAMessage() throws Exception {
        Screen screen = Screen.of(launch());

        // Only the username is typed, so the password field stays empty.
        screen.type("Username", USER).click("Sign in");
        assertTrue(screen.dump(), host.until(() -> screen.shows("Enter your username and password"), 5_000));

        // The username typed earlier stays in its field, so this attempt sends the username with
        // the wrong password.
        screen.type("Password", "wrong").click("Sign in");
        assertTrue(screen.dump(), host.until(() -> screen.shows("Sign-in failed"), 10_000));
        // Only one login request was made, and it got a 401: the empty-field click showed its
        // message without calling the server.
        assertEquals(1, requests("POST /api/Auth/login -> 401"));
        // After both failures the screen is still the login form and nothing about a user or token
        // was stored.
        assertEquals(2, screen.fields().size());
        assertEquals(-1, host.prefs().getInt("userId", -1));
        assertNull(AppPrefs.getAuthToken(host.app));
    }

    @Test
    public void theAutoLoginExtraSignsInWithTheSavedCredentials() throws Exception {
        // commit writes synchronously, so the credentials are stored before the activity reads
        // them at launch.
        host.prefs().edit().putString("saved_username", USER).putString("saved_password", PASSWORD).commit();

        // auto_login is the same extra the bus-window notification's tap intent carries.
        MainActivity activity = host.launch(MainActivity.class,
                new Intent(host.app, MainActivity.class).putExtra("auto_login", true)).get();

        Screen screen = Screen.of(activity);
        // Nothing is typed here, so reaching the main route proves the saved credentials were
        // used.
        assertTrue(screen.dump(), host.until(() -> screen.shows("👤 " + USER), 10_000));
        assertEquals(userId, host.prefs().getInt("userId", -1));
        assertNotNull(AppPrefs.getAuthToken(host.app));
    }

    @Test
    public void aLaunchWithASavedUserSkipsTheLoginRunsTheFirstSyncStartsTrackingAndPolls() throws Exception {
        // The base schedule is outside the window, so this first sign-in saves the school info
        // without starting the service.
        signIn();
        assertTrue(host.until(() -> AppPrefs.getSchoolInfo(host.app) != null, 10_000));
        assertFalse(host.services.containsKey(SERVICE));
        // A new Host starts the app afresh, and the user saved by the first sign-in is what lets
        // the next launch skip the login.
        host.close();
        host = new Host();
        // The schedule is now set around the current time, so the launch's sync should start
        // tracking.
        schedule("School One", true);
        // The number of version checks so far, so the wait below can require a new one.
        long checks = requests("/api/AppVersion/check");

        Screen screen = Screen.of(launch());

        // There is no wait here: a saved user gets the main route as soon as the activity is
        // launched.
        assertTrue(screen.shows("👤 " + USER));
        assertTrue(screen.fields().isEmpty());
        // Three things must all happen: the location service runs, the pending-command poll has
        // been answered, and a new version check has been made.
        assertTrue(server.requests().toString(), host.until(() -> host.services.containsKey(SERVICE)
                && requests("GET /api/DriverCommand/pending -> 200") > 0 && requests("/api/AppVersion/check") > checks, 10_000));
        // launch_sync marks the start as coming from the launch's sync, because no school info had
        // been saved before this launch.
        assertEquals("launch_sync", host.services.get(SERVICE).getIntent().getStringExtra("reason"));

        host.close();
        host = new Host();
        launch();
        // peekNextStartedService reads the start request without taking it off the shadow's list.
        // With school info already saved, this launch asks for the service itself, with reason
        // launch.
        Intent started = shadowOf(host.app).peekNextStartedService();
        assertEquals(SERVICE, started.getComponent().getClassName());
        assertEquals("launch", started.getStringExtra("reason"));
    }

    @Test
    public void signOutStopsTrackingClearsTheTokensDeletesTheDeviceTokenAndShowsTheLogin() throws Exception {
        // An in-window schedule makes sign-in start tracking, so sign-out has a running service to
        // stop.
        schedule("School One", true);
        Screen screen = Screen.of(signIn());
        assertTrue(host.until(() -> host.services.containsKey(SERVICE), 10_000));
        // A push token is stored so the test can check that sign-out deletes it on the server and
        // clears it locally.
        host.prefs().edit().putString("push_token", "device-token-1").commit();

        screen.click("Sign Out");

        // Waits until both the server has received the device-token deletion and the service has
        // stopped.
        assertTrue(server.requests().toString(),
                host.until(() -> server.deletedDeviceTokens().contains("device-token-1") && !host.services.containsKey(SERVICE), 10_000));
        assertEquals(2, screen.fields().size());
        assertNull(screen.button("Sign Out"));
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
        assertNull(AppPrefs.getAuthToken(host.app));
        assertNull(host.prefs().getString("refresh_token", null));
        assertNull(host.prefs().getString("push_token", null));
        // The token held in memory is cleared as well as the stored one.
        assertNull(AppGlobals.currentAuthToken);
    }

    @Test
    public void afterSignOutA401CannotSignInAgainWithTheSavedPassword() throws Exception {
        Screen screen = Screen.of(signIn());
        screen.click("Sign Out");
        // Sign-out is complete once the login form's two fields are back.
        assertTrue(screen.dump(), host.until(() -> screen.fields().size() == 2, 10_000));

        // What a request does on a 401: refresh (there is no refresh token left), then re-login.
        assertFalse(TokenKeeper.renewSession(host.app));

        // Only the sign-in's own login succeeded, so the renewal attempt got no new session even
        // though the password is still saved.
        assertEquals(1, requests("POST /api/Auth/login -> 200"));
        assertNull(AppPrefs.getAuthToken(host.app));
        // The username is still saved after sign-out, yet sign-in is refused.
        assertEquals(USER, host.prefs().getString("saved_username", null));
        host.close();
        host = new Host();
        // A fresh start of the app also lands on the login form.
        assertEquals(2, Screen.of(launch()).fields().size());
    }

    @Test
    public void aSecondDriverSignedInOnThePhonePostsUnderTheirOwnDriverAndSchool() throws Exception {
        schedule("School One", true);
        Screen screen = Screen.of(signIn());
        // Waits for the first driver's lookup, so that driver is fully set up before sign-out.
        assertTrue(host.until(() -> host.prefs().getInt("driver_id", 0) > 0, 10_000));
        screen.click("Sign Out");
        // Sign-out must show the login form and stop the first driver's service before the second
        // driver signs in.
        assertTrue(screen.dump(), host.until(() -> screen.fields().size() == 2 && !host.services.containsKey(SERVICE), 10_000));
        // The shared userId field now refers to driver2, so schedule and the lambdas below use the
        // new user.
        userId = server.addUser("driver2", "bus-route-9", 2);
        // linkDriver returns the new driver's id and puts the driver at school 41.
        int driverId = server.linkDriver(userId, 41, "Driver Two", "9", "KRD-9");
        // The in-window schedule is set for driver2, since schedule reads the reassigned userId.
        schedule("School Two", true);

        screen.type("Username", "driver2").type("Password", "bus-route-9").click("Sign in");

        // A fix taken before the driver is looked up goes out with no driver (0); the first one after.
        assertTrue(server.points().toString(), host.until(() -> {
            // Each poll feeds a fresh fix, so a fix arriving after the driver lookup produces a
            // point that carries the driver.
            host.feedFix(36.19, 44.01, 9f);
            return server.points().stream().anyMatch(p -> p.userId == userId && p.driverId != 0);
        }, 15_000));
        // The first of driver2's points that carries a driver id.
        BackendServer.Point p = server.points().stream().filter(q -> q.userId == userId && q.driverId != 0).findFirst().get();
        assertEquals(driverId, p.driverId);
        // The school is driver2's 41, not the first driver's school 1.
        assertEquals(41, p.schoolId);
    }
}
