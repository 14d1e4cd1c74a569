/*
 * The host's part that Robolectric leaves to its caller, shared by the start command and the
 * tests: it runs the main looper, runs each service and activity the app starts (Robolectric only
 * records them), fires the alarms that fall due (Robolectric only stores them) and feeds GPS fixes
 * through the location shadow. step() advances the looper's clock alone; runFor() and until() also
 * let real time pass, for the app's network calls on background threads. close() ends the app's
 * background work too, so none of it runs on into the next test.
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

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.WorkManager;

import app.driver.CommandCenter;

import com.example.ayendaschooldrivers.services.LocationForegroundService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

public final class Host {
    public static final long STEP_MS = 100;

    public final Application app = RuntimeEnvironment.getApplication();
    public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** Intents of activities outside the app (settings pages, the store, links) it asked to open. */
    public final List<Intent> opened = new ArrayList<>();
    /** Every activity and service the host has run, whose coroutines close() waits for. */
    private final List<Object> ran = new ArrayList<>();
    private int startId;

    public Host() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A zone whose local clock reads about noon (the minutes stay) whatever the hour of the run, so
     * a bus window set around now never crosses midnight. Tests set it as the default and put the
     * old one back after.
     */
    public static TimeZone noonZone() {
        return TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour()));
    }

    public SharedPreferences prefs() {
        return app.getSharedPreferences("ayenda_prefs", Context.MODE_PRIVATE);
    }

    public <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> a = Robolectric.buildActivity(type, intent).setup();
        activities.add(a);
        ran.add(a.get());
        return a;
    }

    /** Advances the main looper's clock by millis and does the host's part after each step. */
    public void step(long millis) throws Exception {
        for (long done = 0; done < millis; done += STEP_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            runStartedComponents();
            fireDueAlarms();
        }
    }

    /** Like step, with real time passing too, so background work can answer. */
    public void runFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step(STEP_MS);
            Thread.sleep(STEP_MS);
        }
    }

    /** Runs until the condition holds; false when it still does not after timeoutMillis. */
    public boolean until(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            step(STEP_MS);
            Thread.sleep(STEP_MS / 2);
        }
        return true;
    }

    /** Services the app started or stopped, and activities it started, as the system would run them. */
    public void runStartedComponents() throws Exception {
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
                ran.add(s.get());
            }
            s.withIntent(i).startCommand(0, ++startId);
        }
        services.values().removeIf(s -> {
            if (!shadowOf(s.get()).isStoppedBySelf()) return false;
            s.destroy();
            return true;
        });
        // The shadow hands out the newest start first: run them oldest first, as they were made.
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) started.add(0, i);
        for (Intent i : started) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                ActivityController<? extends Activity> top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
                // Both of the app's activities are single top: one already in front gets the intent.
                if (top != null && !top.get().isFinishing() && !top.get().isDestroyed()
                        && top.get().getClass().getName().equals(i.getComponent().getClassName())) {
                    top.newIntent(i);
                } else {
                    activities.add(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                            .asSubclass(Activity.class), i).setup());
                    ran.add(activities.get(activities.size() - 1).get());
                }
            } else {
                opened.add(i);
            }
        }
        // An activity that called finish() is paused, stopped and destroyed, as the system would.
        activities.removeIf(a -> {
            if (!a.get().isFinishing()) return false;
            if (!a.get().isDestroyed()) a.pause().stop().destroy();
            return true;
        });
    }

    public void fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            boolean wall = a.getType() == AlarmManager.RTC || a.getType() == AlarmManager.RTC_WAKEUP;
            if (a.getTriggerAtMs() <= (wall ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
                alarms.fireAlarm(a);
            }
        }
    }

    /** One GPS fix, as the phone's GPS provider would report it now. */
    public void feedFix(double latitude, double longitude, float speed) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * Ends every activity and service the host runs (a second call finds none), then waits until
     * the coroutines they started, the shared scope's work (receipts, syncs) and the queue worker's
     * attempts have ended; the queue worker's work is cancelled.
     */
    public void close() throws InterruptedException {
        for (ActivityController<? extends Activity> a : activities) {
            try { a.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        for (ServiceController<? extends Service> s : services.values()) s.destroy();
        activities.clear();
        services.clear();
        shadowOf(Looper.getMainLooper()).idle();
        awaitBackgroundWork();
        WorkManager.getInstance(app).cancelAllWork();
        awaitBackgroundWork();
    }

    /** Waits, running the main looper, until no coroutine of the app runs (at most 20 s). */
    private void awaitBackgroundWork() throws InterruptedException {
        List<Job> jobs = new ArrayList<>();
        for (Object component : ran) {
            if (component instanceof LifecycleOwner) jobs.add(job(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) component)));
            if (component instanceof LocationForegroundService) jobs.add(job(((LocationForegroundService) component).getScope()));
        }
        Job shared = job(CommandCenter.scope);
        long end = System.currentTimeMillis() + 20_000;
        while (!jobs.stream().allMatch(Job::isCompleted) || shared.getChildren().iterator().hasNext()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app's background work did not end");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static Job job(CoroutineScope scope) {
        return JobKt.getJob(scope.getCoroutineContext());
    }
}
