/*
 * The start command's run inside Robolectric, which hosts the app. It points the api_base_url
 * setting at the stand-in backend StartApp started, launches MainActivity for a new user and
 * prints the login screen, then signs the driver in (saved credentials and the auto_login extra)
 * and plays the host's part for run.seconds: it runs the main looper in step with the clock,
 * runs each started service and activity, fires the alarms that fall due, feeds a GPS fix every
 * few seconds, and prints what the app logged and what the screen shows.
 */
package app.run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.example.ayendaschooldrivers.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import screen.Screen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartRun {
    private static final long STEP_MS = 100;
    private static final long FIX_EVERY_MS = 5000;

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private Application app;
    private int startId, logsShown, fixes;
    private long started;

    @Test
    public void run() throws Exception {
        started = System.currentTimeMillis();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_PHONE_STATE);
        SharedPreferences prefs = app.getSharedPreferences("ayenda_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("api_base_url", System.getProperty("backend.url")).commit();

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        host(2000);
        printScreen("new user");
        first.pause().stop().destroy();

        prefs.edit().putString("saved_username", StartApp.USERNAME).putString("saved_password", StartApp.PASSWORD).commit();
        Intent signIn = new Intent(app, MainActivity.class).putExtra("auto_login", true);
        activities.add(Robolectric.buildActivity(MainActivity.class, signIn).setup());
        host(Long.getLong("run.seconds", 20) * 1000);
        printScreen("after " + Long.getLong("run.seconds", 20) + " s");

        for (ActivityController<? extends Activity> a : activities) a.pause().stop().destroy();
        for (ServiceController<? extends Service> s : services.values()) s.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        printLogs();
    }

    /** The host's part for the given time, the main looper's clock kept in step with the wall clock. */
    private void host(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis, nextFix = 0;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            runStartedComponents();
            fireDueAlarms();
            if (System.currentTimeMillis() >= nextFix) {
                feedGpsFix();
                nextFix = System.currentTimeMillis() + FIX_EVERY_MS;
            }
            printLogs();
            Thread.sleep(STEP_MS);
        }
    }

    /** Services the app started or stopped, and activities it started, as the system would run them. */
    private void runStartedComponents() throws Exception {
        ShadowApplication shadow = shadowOf(app);
        for (Intent i; (i = shadow.getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> s = services.remove(i.getComponent().getClassName());
            if (s != null) s.destroy();
        }
        for (Intent i; (i = shadow.getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            ServiceController<? extends Service> s = services.get(name);
            if (s == null) {
                s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create();
                services.put(name, s);
            }
            s.withIntent(i).startCommand(0, ++startId);
        }
        services.values().removeIf(s -> {
            if (!shadowOf(s.get()).isStoppedBySelf()) return false;
            s.destroy();
            return true;
        });
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                activities.add(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                        .asSubclass(Activity.class), i).setup());
            } else {
                System.out.println(stamp() + " app opens " + i);
            }
        }
    }

    private void fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            boolean wall = a.getType() == AlarmManager.RTC || a.getType() == AlarmManager.RTC_WAKEUP;
            if (a.getTriggerAtMs() <= (wall ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
                alarms.fireAlarm(a);
            }
        }
    }

    /** The bus moving north along a street, one fix every few seconds. */
    private void feedGpsFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.1900 + 0.0004 * fixes++);
        fix.setLongitude(44.0100);
        fix.setAccuracy(5f);
        fix.setSpeed(9f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private void printLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem l = logs.get(logsShown);
            System.out.println(stamp() + " " + "??VDIWEA".charAt(Math.min(l.type, 7)) + "/" + l.tag + ": " + l.msg
                    + (l.throwable != null ? " (" + l.throwable + ")" : ""));
        }
    }

    /** What the screen shows, as the Compose stand-in recorded it for the top activity. */
    private void printScreen(String title) {
        Screen screen = Screen.top();
        System.out.println("---- screen, " + title + ": " + (screen == null ? "nothing shown" : screen + "\n" + screen.dump()));
    }

    private String stamp() {
        return String.format("[%5.1fs]", (System.currentTimeMillis() - started) / 1000.0);
    }
}
