/*
 * What the tests start from: the app's static state as a new process holds it, the local clock at
 * noon (Host.noonZone), the stand-in backend with one driver account and the host with the
 * api_base_url setting pointed at the backend; close() ends them and puts the clock back. It reads
 * the requests the backend took and the alarms the app armed, and fires those alarms.
 */
package app.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import app.AppGlobals;
import app.driver.CommandCenter;
import app.model.TrackingStates;
import backend.BackendServer;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.TimeZone;

public class DriverAccount {
    public static final String USER = "driver1", PASSWORD = "bus-route-7";

    public BackendServer server;
    public Host host;
    public int userId;
    private TimeZone zone;

    /** Starts them; the account is in the given department, or none for null. */
    public void open(Integer departmentId) throws Exception {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(Host.noonZone());
        AppGlobals.currentUser = null;
        AppGlobals.currentAuthToken = null;
        CommandCenter.initialized = false;
        CommandCenter.handledIds.entries.clear();
        CommandCenter.foregroundCount.set(0);
        CommandCenter.reportedAcks.clear();
        TrackingStates.errorType.setValue(null);
        TrackingStates.errorState.setValue(null);
        TrackingStates.errorMessage.setValue(null);
        TrackingStates.latitude.setValue(0.0);
        TrackingStates.lastSendOk.setValue(true);
        server = new BackendServer().start();
        userId = server.addUser(USER, PASSWORD, departmentId);
        host = new Host();
        host.prefs().edit().putString("api_base_url", server.url()).commit();
    }

    public void close() throws Exception {
        host.close();
        server.stop();
        TimeZone.setDefault(zone);
    }

    /** How many requests the backend took whose line holds part. */
    public long requests(String part) {
        return server.requests().stream().filter(r -> r.contains(part)).count();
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
        return shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
    }
}
