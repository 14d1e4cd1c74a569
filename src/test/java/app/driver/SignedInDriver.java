/*
 * A signed-in driver for the bus-window and office-command tests: the stand-in backend with one
 * driver account linked to a driver profile, whose bus schedule has a morning window that holds
 * the current time (the local clock is put at noon, whatever the hour of the run); the sign-in the
 * login route would have done (tokens, user id, saved credentials) and the schedule the first
 * sync would have saved; each alert sound plays for SOUND_MS. It starts from what a new process
 * holds.
 */
package app.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.AppGlobals;
import app.model.BusSchedule;
import app.run.Host;
import backend.BackendServer;

import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public final class SignedInDriver {
    public static final String USERNAME = "driver1", PASSWORD = "bus-route-7";
    /** How long each alert sound plays once. */
    public static final int SOUND_MS = 1000;

    public final Host host = new Host();
    public final Context app = host.app;
    public final BackendServer server;
    public final int userId, driverId;
    private final TimeZone zone = TimeZone.getDefault();

    public SignedInDriver() throws Exception {
        TimeZone.setDefault(Host.noonZone());
        CommandCenter.initialized = false;
        CommandCenter.handledIds.entries.clear();
        CommandCenter.foregroundCount.set(0);
        CommandCenter.reportedAcks.clear();
        AppGlobals.currentUser = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        server = new BackendServer().start();
        userId = server.addUser(USERNAME, PASSWORD);
        driverId = server.linkDriver(userId, 1, "Driver One", "7", "KRD-7");
        host.prefs().edit().putString("api_base_url", server.url()).commit();
        setSchedule("11:00", "14:00");
        if (LoginTaskKt.loginTask(USERNAME, new ServiceLocator(app, 0), PASSWORD) == null) throw new AssertionError("login");
        host.prefs().edit().putInt("userId", userId).putInt("departmentId", -1)
                .putString("saved_username", USERNAME).putString("saved_password", PASSWORD).commit();
    }

    /** The morning window, on the server and as saved on the phone; 3 s between GPS posts. */
    public void setSchedule(String from, String to) {
        server.setSchedule(userId, 1, "School", from, to, null, null, 3, null, true);
        AppPrefs.saveSchool(app, new BusSchedule(1, "School", from, to, null, null, 3, null, true));
    }

    /**
     * Runs the host until the app's background work (a broadcast's async part, receipts) has let
     * the server be for a moment, so none of it lands in the next test.
     */
    public void settle() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        for (int seen = -1; seen != server.requests().size() && System.currentTimeMillis() < end; ) {
            seen = server.requests().size();
            host.step(300);
            Thread.sleep(300);
        }
    }

    public void close() throws Exception {
        host.close();
        settle();
        server.stop();
        TimeZone.setDefault(zone);
    }

    public <T extends Activity> T running(Class<T> type) {
        for (int k = host.activities.size() - 1; k >= 0; k--) {
            Activity a = host.activities.get(k).get();
            if (type.isInstance(a) && !a.isFinishing()) return type.cast(a);
        }
        return null;
    }

    public boolean tracking() {
        return host.services.containsKey("com.example.ayendaschooldrivers.services.LocationForegroundService");
    }

    public List<String> receipts(String state) {
        return server.receipts().stream().filter(r -> r.endsWith(":" + state)).toList();
    }

    public String outbox() {
        return host.prefs().getString("cmd_state_outbox", "");
    }

    public Notification notification(String tag, int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(tag, id);
    }

    /** The alarm the app armed for the action, or null. */
    public ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            if (a.operation != null && action.equals(shadowOf(a.operation).getSavedIntent().getAction())) return a;
        }
        return null;
    }

    /** Fires the app's alarm for the action now, as the system does at its time. */
    public void fire(String action) throws Exception {
        ShadowAlarmManager.ScheduledAlarm a = alarm(action);
        if (a == null) throw new AssertionError("no " + action + " alarm armed; armed: " + Arrays.toString(alarms().getScheduledAlarms().toArray()));
        alarms().fireAlarm(a);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }
}
