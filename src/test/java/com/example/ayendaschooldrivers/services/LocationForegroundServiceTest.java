/*
 * The location service as the app starts it (AutoStartManager.tryStartLocationService), run by the
 * shared host against the stand-in backend, with GPS fixes fed through the location shadow: points
 * posted with user, driver and school; the offline queue with back-off, the queue worker and the
 * network callback; session renewal; the schedule and driver sync; the GPS-off alarm.
 */
package com.example.ayendaschooldrivers.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import app.driver.AppPrefs;
import app.driver.AutoStartManager;
import app.driver.BusLocationServiceTest;
import app.driver.LocalizedStrings;
import app.driver.PendingPointQueue;
import app.driver.TokenKeeper;
import app.model.ErrorType;
import app.model.TrackingStates;
import app.run.DriverAccount;
import backend.BackendServer;
import com.example.ayendaschooldrivers.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.util.DataSource;

import screen.Screen;

import java.util.function.BooleanSupplier;

/**
 * Each test signs in with the saved credentials, then drives the service with fixes, server
 * outages and system callbacks. It checks the points the server got, the queue, the service's
 * back-off state and the shared TrackingStates.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationForegroundServiceTest extends DriverAccount {
    /**
     * Upper bound in milliseconds for every wait in these tests.
     */
    private static final long WAIT = 20_000;

    /**
     * Stays 0 until link runs. startTracking uses it to choose what to wait for.
     */
    private int driverId;

    @Before
    public void setUp() throws Exception {
        // Department 3 here, matching the departmentId stored just below.
        open(3);
        // The saved credentials and userId are what re-login and the service read, and
        // auto_launch_enabled allows the start.
        host.prefs().edit().putString("saved_username", USER).putString("saved_password", PASSWORD)
                .putInt("userId", userId).putInt("departmentId", 3).putBoolean("auto_launch_enabled", true).commit();
        // Gets tokens from the saved credentials before any test runs.
        assertTrue(TokenKeeper.reLogin(host.app));
        // Registers 60 s of media for the default alarm sound, so the service's alarm player has
        // something to play under the media-player shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void tearDown() throws Exception {
        close();
    }

    private void link() {
        // Links the user to a new driver at school 4.
        driverId = server.linkDriver(userId, 4, "Driver One", "7", "KRD-1234");
    }

    private void schedule(String from, String to, boolean schoolDay) {
        // Sets only the first bus window; the second is null.
        server.setSchedule(userId, 4, "School", from, to, null, null, 3, null, schoolDay);
    }

    /** A linked driver with a bus window all day: starts the service and waits for its sync. */
    private LocationForegroundService trackAllDay() throws Exception {
        link();
        schedule("00:00", "23:59", true);
        return startTracking();
    }

    /** Starts the service as the app does and waits for its schedule and driver sync. */
    private LocationForegroundService startTracking() throws Exception {
        start();
        // With a linked driver, waits until its id is saved. With none, waits only for the lookup
        // request.
        assertTrue(waitFor(() -> driverId > 0 ? AppPrefs.getDriverId(host.app) == driverId
                : requests("/api/Driver/ByUserId") > 0));
        return svc();
    }

    private void start() throws Exception {
        assertTrue(AutoStartManager.tryStartLocationService(0, host.app, "test"));
        // Creates and starts the service the app asked for.
        host.runStartedComponents();
    }

    private LocationForegroundService svc() {
        ServiceController<?> c = host.services.get(LocationForegroundService.class.getName());
        // Null when the service is not running.
        return c == null ? null : (LocationForegroundService) c.get();
    }

    /** One fix, afterMs of the looper's clock after the last, run through the location callback. */
    private void fix(double latitude, float speed, long afterMs) throws Exception {
        // Moves the looper's clock, feeds a fix at the given latitude, then steps 100 ms more so
        // the location callback runs.
        host.step(afterMs);
        host.feedFix(latitude, 44.01, speed);
        host.step(100);
    }

    /** A moving fix, with the post interval taken as over. */
    private void fix(double latitude) throws Exception {
        // Setting the last send to 0 means the post interval has run out, so this fix is sent.
        svc().setLastSentAt(0);
        fix(latitude, 9f, 1100);
    }

    private boolean waitFor(BooleanSupplier condition) throws Exception {
        return host.until(condition, WAIT);
    }

    /** Waits without moving the main looper's clock (no worker retry falls due). */
    private boolean waitStill(BooleanSupplier condition) throws Exception {
        // Polls in real time every 50 ms. It never steps the looper, so a retry queued on the
        // looper does not run while it waits.
        for (long end = System.currentTimeMillis() + WAIT; !condition.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) return false;
        }
        return true;
    }

    private int queued() {
        return BusLocationServiceTest.queued(host.app);
    }

    private static long logged(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(part)).count();
    }

    private static long alarmsStarted() {
        return logged("LocationService", "Alarm started");
    }

    @Test
    public void fixBecomesPointWithUserDriverSchoolAndPosition() throws Exception {
        trackAllDay();
        // The count of sent points before this fix.
        int sent = TrackingStates.sentCount.g();
        fix(36.19);
        assertTrue(waitFor(() -> server.points().size() == 1));
        BackendServer.Point p = server.points().get(0);
        assertEquals(userId, p.userId);
        assertEquals(driverId, p.driverId);
        assertEquals(4, p.schoolId);
        assertEquals(36.19, p.latitude, 1e-9);
        assertEquals(44.01, p.longitude, 1e-9);
        // The request body carries the username as well as the ids.
        assertTrue(p.body, p.body.contains("\"username\":\"driver1\""));
        assertTrue(waitFor(() -> TrackingStates.sentCount.g() == sent + 1));
        assertEquals(true, TrackingStates.lastSendOk.getValue());
    }

    @Test
    public void serviceSavesScheduleAndLooksUpDriverOnce() throws Exception {
        trackAllDay();
        assertEquals(4, AppPrefs.getSchoolInfo(host.app).schoolId);
        assertEquals(driverId, AppPrefs.getDriverId(host.app));
        // A second start for the same session.
        assertTrue(AutoStartManager.tryStartLocationService(0, host.app, "again"));
        host.runStartedComponents();
        // The schedule is fetched again on the second start.
        assertTrue(waitFor(() -> requests("/api/BusSchedule/") == 2));
        host.runFor(500);
        // The driver lookup runs only once, because the driver id is already saved.
        assertEquals(1, requests("/api/Driver/ByUserId"));
        assertTrue(svc() != null);
    }

    @Test
    public void holidayOrOutOfWindowStopsTheService() throws Exception {
        link();
        // schoolDay false makes the day a holiday.
        schedule("00:00", "23:59", false);
        start();
        assertTrue(waitFor(() -> svc() == null));

        // A window at 03:00 to 03:30 does not include the current time.
        schedule("03:00", "03:30", true);
        start();
        assertTrue(waitFor(() -> svc() == null));
        assertEquals(LocalizedStrings.lookup("outside_window"), TrackingStates.errorState.getValue());
    }

    @Test
    public void fixOutsideBusWindowIsHeld() throws Exception {
        trackAllDay();
        // Changes the saved window after the sync, so the next fix falls outside it.
        host.prefs().edit().putString("bus_start_from", "03:00").putString("bus_start_to", "03:30").commit();
        fix(36.19);
        // Gives a send time to happen; none must.
        host.runFor(1000);
        assertEquals(0, server.points().size());
        assertEquals(0, requests("/api/BusLocation"));
        assertEquals(LocalizedStrings.lookup("outside_window"), TrackingStates.errorState.getValue());
        assertTrue(svc() != null);
    }

    @Test
    public void serverDownQueuesWithBackoffAndWorkerSendsWhenBack() throws Exception {
        LocationForegroundService service = trackAllDay();
        // While the server is down, every request fails.
        server.setDown(true);
        fix(36.19);
        // The failure's error type is set after its back-off, retry time and send flag.
        assertTrue(waitFor(() -> TrackingStates.errorType.getValue() == ErrorType.NETWORK));
        // The first failure sets a back-off of 2000 ms.
        assertEquals(2000, service.getBackoffMs());
        assertTrue(service.getRetryAt() > System.currentTimeMillis());
        assertEquals(false, TrackingStates.lastSendOk.getValue());
        assertEquals(1, queued());
        // The worker's first attempt (three tries) fails too; its retry is due 10 s later.
        assertTrue(waitStill(() -> requests("dropped") == 4));

        // waitFor steps the looper, so the worker's pending retry falls due and finds the server
        // back.
        server.setDown(false);
        assertTrue(waitFor(() -> server.points().size() == 1));
        assertEquals(36.19, server.points().get(0).latitude, 1e-9);
        assertTrue(waitFor(() -> queued() == 0));
    }

    @Test
    public void networkRegainSendsQueueAndDropsAnotherUsersPoint() throws Exception {
        trackAllDay();
        server.setDown(true);
        fix(36.19);
        assertTrue(waitFor(() -> TrackingStates.pendingCount.g() == 1));
        // Queues a point for another user (userId + 1) next to the driver's own.
        new PendingPointQueue(host.app).enqueue(BusLocationServiceTest.point(userId + 1, 1));
        // The worker's first attempt ends with the server still down; its retry waits on the looper.
        assertTrue(waitStill(() -> requests("dropped") == 4));
        // Waits for the worker's log of its first attempt, so that attempt is over before the
        // server comes back.
        assertTrue(waitStill(() -> logged("WorkManager", "attempt 1 -> ") > 0));
        server.setDown(false);

        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        // Calls onAvailable on every registered network callback, as the system does when a
        // network is regained.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onAvailable(ShadowNetwork.newInstance(1));
        }
        // waitStill leaves the worker's retry pending, so only the network callback can have
        // emptied the queue.
        assertTrue(waitStill(() -> queued() == 0));
        // Only the driver's own point reached the server; the other user's point was dropped.
        assertEquals(1, server.points().size());
        assertEquals(userId, server.points().get(0).userId);
        assertEquals(36.19, server.points().get(0).latitude, 1e-9);
        assertTrue(svc() != null);
    }

    @Test
    public void notLinkedClearsQueueShowsNotLinkedAndSoundsAlarm() throws Exception {
        // No link call, so this user has no driver.
        schedule("00:00", "23:59", true);
        // A point is queued before the service starts.
        new PendingPointQueue(host.app).enqueue(BusLocationServiceTest.point(userId, 1));
        startTracking();
        // The queued point is sent once, then cleared from the queue.
        assertTrue(waitFor(() -> requests("/api/BusLocation") == 1));
        assertTrue(waitFor(() -> queued() == 0));
        fix(36.19);
        assertTrue(waitFor(() -> LocalizedStrings.lookup("not_linked").equals(TrackingStates.errorMessage.getValue())));
        assertEquals(ErrorType.NOT_LINKED, TrackingStates.errorType.getValue());
        // The not-linked state sounds the alarm exactly once.
        assertTrue(waitFor(() -> alarmsStarted() == 1));
        assertEquals(0, queued());
        assertEquals(0, server.points().size());

        Screen screen = Screen.of(host.launch(MainActivity.class, new Intent(host.app, MainActivity.class)).get());
        // The main screen shows the not-linked message too.
        assertTrue(screen.render().dump(), screen.shows(LocalizedStrings.lookup("not_linked")));
    }

    @Test
    public void expiredTokenIsRenewedAndPointResent() throws Exception {
        trackAllDay();
        // After tokens expire, refresh succeeds and the point is sent again.
        server.expireTokens();
        fix(36.19);
        assertTrue(waitFor(() -> server.points().size() == 1));
        assertEquals(1, requests("POST /api/Auth/refresh -> 200"));

        // Refresh is refused too this time, so the renewal falls back to a login.
        server.expireTokens(true);
        fix(36.20);
        assertTrue(waitFor(() -> server.points().size() == 2));
        assertEquals(1, requests("POST /api/Auth/refresh -> 401"));
        // Two logins: the one in setUp and this fallback.
        assertEquals(2, requests("POST /api/Auth/login -> 200"));
        assertEquals(0, queued());
    }

    @Test
    public void gpsOffSoundsAlarmPausedByCallsAndFocusLossAndGpsOnClearsIt() throws Exception {
        LocationForegroundService service = trackAllDay();
        LocationManager lm = host.app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Both providers are off, so no location source is left.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertTrue(waitFor(() -> service.getAlarmActive()));
        assertEquals(false, TrackingStates.gpsEnabled.getValue());
        assertEquals(true, TrackingStates.alarmState.getValue());
        assertEquals(LocalizedStrings.lookup("gps_off"), TrackingStates.errorMessage.getValue());
        assertTrue(service.alarmPlayer.isPlaying());

        TelephonyManager tm = (TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE);
        // An active call pauses the alarm, and the idle state resumes it.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(waitFor(() -> !service.alarmPlayer.isPlaying()));
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(waitFor(() -> service.alarmPlayer.isPlaying()));

        AudioManager am = host.app.getSystemService(AudioManager.class);
        // The listener from the service's last audio-focus request.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(am).getLastAudioFocusRequest().listener;
        // A transient focus loss pauses the alarm, and regaining focus resumes it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.alarmPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.alarmPlayer.isPlaying());

        // Turning GPS back on alone is enough to clear the alarm.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(waitFor(() -> !TrackingStates.alarmState.getValue()));
        assertFalse(service.getAlarmActive());
        assertEquals(true, TrackingStates.gpsEnabled.getValue());
    }

    @Test
    public void backoffDoublesUpToSixtySecondsAndThirdFailureSoundsAlarm() throws Exception {
        LocationForegroundService service = trackAllDay();
        server.setDown(true);
        fix(36.19);
        // retryCount is the last a network failure sets.
        assertTrue(waitFor(() -> service.retryCount == 1));
        // The retry time set by the first failure is still ahead, so this fix is queued without a
        // new attempt. The queue grows to 2 while back-off and retry count stay at 2000 ms and 1.
        fix(36.20);
        assertTrue(waitFor(() -> TrackingStates.pendingCount.g() == 2));
        assertEquals(2000, service.getBackoffMs());
        assertEquals(1, service.retryCount);

        // Clearing the retry time lets the next fix make a send attempt.
        service.setRetryAt(0);
        fix(36.21);
        assertTrue(waitFor(() -> service.retryCount == 2));
        // The second failure doubles the back-off from 2000 to 4000 ms.
        assertEquals(4000, service.getBackoffMs());
        // Two failures are not yet enough to sound the alarm.
        assertEquals(0, alarmsStarted());
        // Doubling 32,000 ms would give 64,000 ms; the next failure caps it at 60,000 ms.
        service.setBackoffMs(32_000);
        service.setRetryAt(0);
        fix(36.22);
        assertTrue(waitFor(() -> service.retryCount == 3));
        assertEquals(60_000, service.getBackoffMs());
        long wait = service.getRetryAt() - System.currentTimeMillis();
        // The retry falls due between 55 and 60 s from now.
        assertTrue(String.valueOf(wait), wait > 55_000 && wait <= 60_000);
        // The third failure in a row sounds the alarm.
        assertTrue(waitFor(() -> alarmsStarted() == 1));

        server.setDown(false);
        service.setRetryAt(0);
        fix(36.23);
        // A successful send resets the retry count and back-off and stops the alarm.
        assertTrue(waitFor(() -> service.retryCount == 0 && service.getBackoffMs() == 0 && !service.getAlarmActive()));
        // Each success flushes the queue (a flush already running meanwhile makes it skip its turn).
        for (int i = 0; i < 5 && queued() > 0; i++) {
            // Each pass feeds a new fix and runs the looper for 2 s so a flush can finish.
            fix(36.24);
            host.runFor(2000);
        }
        assertEquals(0, queued());
        // At least the five fixes from 36.19 to 36.23 arrive once the queue is emptied.
        assertTrue(server.points().size() >= 5);
    }

    @Test
    public void standingStillStretchesPostIntervalToThirtySeconds() throws Exception {
        LocationForegroundService service = trackAllDay();
        // A still fix (speed 0) records when standing still began, but stationary mode needs
        // longer.
        fix(36.19, 0f, 1100);
        assertTrue(service.getStationarySince() > 0);
        assertFalse(service.isStationaryMode());
        // Moves the start of standing still more than two minutes back.
        service.setStationarySince(System.currentTimeMillis() - 121_000);
        service.setLastSentAt(System.currentTimeMillis() - 10_000);
        fix(36.19, 0f, 1100);
        assertTrue(service.isStationaryMode());
        long last = service.getLastSentAt();
        // In stationary mode, a last send 10 s ago is too recent, so nothing is sent.
        assertTrue(System.currentTimeMillis() - last >= 10_000);

        service.setLastSentAt(System.currentTimeMillis() - 29_000);
        fix(36.19, 0f, 15_100);
        // 29 s since the last send is still too soon.
        assertTrue(System.currentTimeMillis() - service.getLastSentAt() >= 29_000);
        service.setLastSentAt(System.currentTimeMillis() - 31_000);
        fix(36.19, 0f, 15_100);
        // 31 s is long enough, so the fix is sent.
        assertTrue(System.currentTimeMillis() - service.getLastSentAt() < 5_000);

        service.setLastSentAt(System.currentTimeMillis() - 4_000);
        // A moving fix (9 m/s) leaves stationary mode and is sent even though the last send was
        // only 4 s ago.
        fix(36.30, 9f, 15_100);
        assertFalse(service.isStationaryMode());
        assertTrue(System.currentTimeMillis() - service.getLastSentAt() < 3_000);
        // Three points in all: the first still fix, the one after 31 s and the moving one.
        assertTrue(waitFor(() -> server.points().size() == 3));
    }
}
