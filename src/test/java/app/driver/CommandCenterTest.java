/*
 * Office commands against the stand-in backend: from a location reply (app in the background) as a
 * notification on the alert's channel, from a poll (app in front) as a card, the "open" command;
 * then the rules: duplicate ids, the outbox cap, the subtitle and the alert keys.
 */
package app.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.model.TrackingStates;
import backend.BackendServer;
import com.example.ayendaschooldrivers.CommandActivity;
import com.example.ayendaschooldrivers.MainActivity;
import com.example.ayendaschooldrivers.services.LocationForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import screen.Screen;

@RunWith(RobolectricTestRunner.class)
public class CommandCenterTest {
    /**
     * A signed-in driver set up fresh for each test and closed after it, holding the app, host,
     * backend server and prefs used below.
     */
    private SignedInDriver d;
    /**
     * Counts the fixes fed across calls, so every fix in a test gets a new latitude.
     */
    private int fixes;

    @Before
    public void setUp() throws Exception {
        d = new SignedInDriver();
    }

    @After
    public void tearDown() throws Exception {
        d.close();
    }

    private long logs(String tag, String part) {
        // Counts the captured log lines of a tag whose message contains the given part.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(part)).count();
    }

    /**
     * Starts tracking as a manual start does and posts fixes, each at its own latitude, until the
     * server has taken n points and the app has handled the reply to the last (its send ends by
     * showing that point's latitude).
     */
    private void trackUntilPoints(int n) throws Exception {
        // The service is started only when not already tracking, so a second call continues the
        // same run instead of starting another.
        if (!d.tracking()) d.app.startForegroundService(new Intent(d.app, LocationForegroundService.class));
        long end = System.currentTimeMillis() + 15000;
        while (d.server.points().size() < n) {
            // Fails the test once 15 seconds pass without the server holding n points.
            assertTrue("points posted: " + d.server.points().size(), System.currentTimeMillis() < end);
            // Latitudes climb by 0.0001 per fix: 36.19, 36.1901, 36.1902 and so on, which lets the
            // last point be recognised below.
            d.host.feedFix(36.19 + 0.0001 * fixes++, 44.01, 9f);
            d.host.step(1100);
            // Real time for the server thread to take the post before its count is checked again.
            Thread.sleep(300);
        }
        List<BackendServer.Point> points = d.server.points();
        double last = points.get(points.size() - 1).latitude;
        // The shown latitude matches the last posted point only after the app has handled that
        // send's reply, commands included.
        assertTrue(d.host.until(() -> Double.valueOf(last).equals(TrackingStates.latitude.getValue()), 5000));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static DriverCommand cmd(int id) {
        // An alert with the "thanks" sound and no text, times or sender, enough for the duplicate
        // and channel checks.
        return new DriverCommand(id, "alert", "thanks", null, null, null, null);
    }

    @Test
    public void gpsReplyCommandIsNotifiedOnItsAlertChannelOnce() throws Exception {
        // The sound is given padded and capitalised and must still pick the hurry channel checked
        // below.
        int id = d.server.queueCommand(d.driverId, "alert", " Hurry ", "Bus 7, please hurry", "Ms. Rana");
        trackUntilPoints(1);
        Notification n = d.notification("driver_cmd", id);
        assertNotNull(n);
        assertEquals("driver_cmd_hurry_v1", n.getChannelId());
        assertEquals(Notification.CATEGORY_ALARM, n.category);
        assertTrue(n.extras.getString(Notification.EXTRA_TITLE).endsWith("Bus 7, please hurry"));
        // The notification text is the sender, a dot and the sent time as two-digit hours and
        // minutes.
        assertTrue(n.extras.getString(Notification.EXTRA_TEXT).matches("Ms\\. Rana · \\d\\d:\\d\\d"));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(CommandActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(d.host.until(() -> d.receipts("played").size() == 1, 5000));

        trackUntilPoints(2);
        assertEquals(1, logs("CommandCenter", "new command(s)"));
        // A second reply does not deliver the command again: it is logged once and has one
        // "played" receipt.
        assertEquals(List.of(id + ":played"), d.receipts("played"));
    }

    @Test
    public void polledCommandIsShownAsCardWhenAppIsInFront() throws Exception {
        int id = d.server.queueCommand(d.driverId, "alert", "office", "Call the office", null);
        d.host.launch(MainActivity.class, new Intent(d.app, MainActivity.class));
        assertTrue(d.host.until(() -> d.running(CommandActivity.class) != null, 10000));
        // With the app in front, the command arrives through the pending-commands poll rather than
        // a location reply.
        assertTrue(d.server.requests().stream().anyMatch(r -> r.startsWith("GET /api/DriverCommand/pending")));
        Screen card = Screen.of(d.running(CommandActivity.class));
        assertTrue(card.shows("Call the office"));
        // The command has no sender, so the card shows the office line instead.
        assertTrue(card.shows("From the office"));
        assertTrue(d.host.until(() -> d.receipts("played").equals(List.of(id + ":played")), 5000));
        // A command shown as a card leaves no notification behind.
        assertNull(d.notification("driver_cmd", id));
    }

    @Test
    public void openCommandSetsOfficePeriodStartsTrackingAndItsNotificationOpensTheCard() throws Exception {
        int id = d.server.queueCommand(d.driverId, "open", "office", null, null);
        trackUntilPoints(1);
        long until = d.host.prefs().getLong("office_open_until", 0);
        // The open command sets the office period to end about one OFFICE_OPEN_PERIOD_MS from now,
        // allowing a minute of slack.
        assertTrue(Math.abs(until - System.currentTimeMillis() - AutoStartManager.OFFICE_OPEN_PERIOD_MS) < 60_000);
        assertTrue(d.host.until(() -> logs("LocationService", "start (office_open)") == 1, 5000));
        assertTrue(d.host.until(() -> d.receipts("played").size() == 1, 5000));

        Intent tap = shadowOf(d.notification("driver_cmd", id).contentIntent).getSavedIntent();
        // This notification opens the main screen rather than the card directly. The main screen
        // then brings up the card.
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        d.host.launch(MainActivity.class, tap);
        assertTrue(d.host.until(() -> d.running(CommandActivity.class) != null, 5000));
        assertTrue(Screen.of(d.running(CommandActivity.class)).shows("The office opened your app"));
        assertNull(d.notification("driver_cmd", id));
        // Moving the host clock on by a second lets the receipt go out, and the server then holds
        // exactly that one receipt.
        d.host.step(1000);
        assertEquals(List.of(id + ":played"), d.server.receipts());
    }

    @Test
    public void duplicateIdsAreDroppedInABatchAcrossBatchesAndAfterARestartForADay() {
        CommandCenter.INSTANCE.postCommands(d.app, Arrays.asList(cmd(5), cmd(7), cmd(7)), "gps");
        CommandCenter.INSTANCE.postCommands(d.app, List.of(cmd(5)), "poll");
        // Ids 5, 7, 7 and then 5 again give only two notifications: duplicates are dropped within
        // a batch and across batches.
        assertEquals(2, notifications().size());

        CommandCenter.initialized = false;
        // Clearing the in-memory state acts like a restart, while the handled ids saved in prefs
        // stay.
        CommandCenter.handledIds.entries.clear();
        String handled = d.host.prefs().getString("cmd_handled_ids", "");
        // Entries are "id:millis". Id 9 is stamped 25 hours back, older than the day a handled id
        // is remembered.
        d.host.prefs().edit().putString("cmd_handled_ids", handled + ",9:" + (System.currentTimeMillis() - 25 * 3600_000L)).commit();
        CommandCenter.INSTANCE.postCommands(d.app, List.of(cmd(7), cmd(9)), "poll");
        // Id 7 is still remembered from prefs and dropped, while 9 has aged out and is shown, so
        // there are three notifications.
        assertEquals(3, notifications().size());
        assertNotNull(d.notification("driver_cmd", 9));
    }

    @Test
    public void outboxKeepsTheNewestFortyReceipts() {
        // The outbox starts with an empty entry between two receipts. The empty entry is skipped,
        // so ids 1, 2 and 3 to 45 make 45 receipts, and keeping the newest 40 starts at "6:ok".
        d.host.prefs().edit().putString("cmd_state_outbox", "1:ok,,2:ok").commit();
        for (int id = 3; id <= 45; id++) CommandCenter.queueOutbox(id, d.app, "ok");
        List<String> kept = Arrays.asList(d.outbox().split(","));
        assertEquals(40, kept.size());
        assertEquals("6:ok", kept.get(0));
        assertEquals("45:ok", kept.get(39));
    }

    @Test
    public void subtitleShowsSenderAndSentTime() {
        // The sent time shows as hours and minutes, with seconds dropped, after the sender.
        assertEquals("Ms. Rana · 07:45", CommandCenter.buildSubtitle(
                new DriverCommand(1, "alert", "hurry", null, "2025-03-02T07:45:10", null, "Ms. Rana")));
        // A reminder shows a fixed label whatever its sent time.
        assertEquals("Automatic reminder", CommandCenter.buildSubtitle(
                new DriverCommand(1, "reminder", "hurry", null, "07:45", null, null)));
        assertEquals("From the office · 18:05", CommandCenter.buildSubtitle(
                new DriverCommand(1, "alert", "hurry", null, "2025-03-02T18:05", null, null)));
    }

    @Test
    public void alertKeysAreNormalisedToFiveKindsEachWithItsSoundAndChannel() {
        // Keys are trimmed and lower-cased. An unknown key or null falls back to "start".
        assertEquals("alarm", AlertKind.normalizeAlertKey(" ALARM "));
        assertEquals("start", AlertKind.normalizeAlertKey("siren"));
        assertEquals("start", AlertKind.normalizeAlertKey(null));
        HashSet<Integer> sounds = new HashSet<>();
        for (Object key : AlertKind.ALERT_KEYS) sounds.add(AlertKind.soundResIdForAlert((String) key));
        // The five alert keys map to five different sounds, each a raw resource.
        assertEquals(5, sounds.size());
        for (int id : sounds) assertEquals("raw", d.app.getResources().getResourceTypeName(id));
        CommandCenter.createChannels(d.app);
        NotificationManager nm = (NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(CommandCenter.soundUri(d.app, "alarm"), nm.getNotificationChannel("driver_cmd_alarm_v1").getSound());
        // Each alert key has its own channel, which carries that key's sound and high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("driver_cmd_thanks_v1").getImportance());
    }
}
