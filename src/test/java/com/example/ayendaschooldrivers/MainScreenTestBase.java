/*
 * What the main screen's tests share: the driver account (app.run.DriverAccount) linked to a driver
 * profile, and a sign-in through the login form of a real MainActivity.
 */
package com.example.ayendaschooldrivers;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.run.DriverAccount;

import com.example.ayendaschooldrivers.services.LocationForegroundService;

import org.junit.After;
import org.junit.Before;

import screen.Screen;

import java.time.LocalTime;
import java.util.Locale;

public abstract class MainScreenTestBase extends DriverAccount {
    protected static final String SERVICE = LocationForegroundService.class.getName();

    @Before
    public void startBackend() throws Exception {
        open(2);
        server.linkDriver(userId, 1, "Driver One", "7", "KRD-1234");
        schedule("School One", false);
    }

    @After
    public void stopBackend() throws Exception {
        close();
    }

    /** The user's schedule on the server, both bus windows around now or both two hours ahead. */
    protected void schedule(String school, boolean inWindow) {
        LocalTime now = LocalTime.now();
        String from = hhmm(now.plusHours(inWindow ? -1 : 2));
        String to = hhmm(now.plusHours(inWindow ? 1 : 3));
        server.setSchedule(userId, 1, school, from, to, from, to, 5, null, true);
    }

    private static String hhmm(LocalTime t) {
        return String.format(Locale.ROOT, "%02d:%02d", t.getHour(), t.getMinute());
    }

    protected MainActivity launch() {
        return host.launch(MainActivity.class, new Intent(host.app, MainActivity.class)).get();
    }

    /** The last page outside the app that the app opened, or null. */
    protected Intent opened() throws Exception {
        host.runStartedComponents();
        return host.opened.isEmpty() ? null : host.opened.get(host.opened.size() - 1);
    }

    /** A new user signs in with the login form; returns the activity, on the main route. */
    protected MainActivity signIn() throws Exception {
        MainActivity activity = launch();
        Screen screen = Screen.of(activity);
        screen.type("Username", USER).type("Password", PASSWORD).click("Sign in");
        assertTrue(screen.dump(), host.until(() -> screen.shows("👤 " + USER), 10_000));
        return activity;
    }
}
