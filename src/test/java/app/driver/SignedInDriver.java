/*
 * A signed-in driver for the bus-window and office-command tests: the driver account linked to a
 * driver profile, whose bus schedule has a morning window that holds the current time (the local
 * clock is at noon); the sign-in the login route would have done (tokens, user id, saved
 * credentials) and the schedule the first sync would have saved; each alert sound plays for
 * SOUND_MS.
 */
package app.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.model.BusSchedule;
import app.run.DriverAccount;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

public final class SignedInDriver extends DriverAccount {
    /** How long each alert sound plays once. */
    public static final int SOUND_MS = 1000;

    public final Context app;
    public final int driverId;

    public SignedInDriver() throws Exception {
        open(null);
        app = host.app;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        driverId = server.linkDriver(userId, 1, "Driver One", "7", "KRD-7");
        setSchedule("11:00", "14:00");
        if (LoginTaskKt.loginTask(USER, new ServiceLocator(app, 0), PASSWORD) == null) throw new AssertionError("login");
        host.prefs().edit().putInt("userId", userId).putInt("departmentId", -1)
                .putString("saved_username", USER).putString("saved_password", PASSWORD).commit();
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

    @Override
    public void close() throws Exception {
        host.close();
        settle();
        super.close();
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
}
