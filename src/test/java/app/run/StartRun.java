/*
 * The start command's run inside Robolectric, which hosts the app. It points the api_base_url
 * setting at the stand-in backend StartApp started, launches MainActivity for a new user and
 * prints the login screen, then signs the driver in (saved credentials and the auto_login extra)
 * and plays the host's part for run.seconds: it runs the main looper in step with the clock,
 * runs each started service and activity, fires the alarms that fall due, feeds a GPS fix every
 * few seconds, and prints what the app logged and what the screen shows.
 */
package app.run;

import android.content.Intent;
import android.content.SharedPreferences;

import com.example.ayendaschooldrivers.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import screen.Screen;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartRun {
    private static final long FIX_EVERY_MS = 5000;

    private Host host;
    private int logsShown, fixes;
    private long started;

    @Test
    public void run() throws Exception {
        started = System.currentTimeMillis();
        host = new Host();
        SharedPreferences prefs = host.prefs();
        prefs.edit().putString("api_base_url", System.getProperty("backend.url")).commit();

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        host(2000);
        printScreen("new user");
        first.pause().stop().destroy();

        prefs.edit().putString("saved_username", StartApp.USERNAME).putString("saved_password", StartApp.PASSWORD).commit();
        host.launch(MainActivity.class, new Intent(host.app, MainActivity.class).putExtra("auto_login", true));
        host(Long.getLong("run.seconds", 20) * 1000);
        printScreen("after " + Long.getLong("run.seconds", 20) + " s");

        host.close();
        printLogs();
    }

    /** The host's part for the given time, the main looper's clock kept in step with the wall clock. */
    private void host(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis, nextFix = 0;
        while (System.currentTimeMillis() < end) {
            host.step(Host.STEP_MS);
            for (Intent i : host.opened) System.out.println(stamp() + " app opens " + i);
            host.opened.clear();
            if (System.currentTimeMillis() >= nextFix) {
                // The bus moving north along a street, one fix every few seconds.
                host.feedFix(36.1900 + 0.0004 * fixes++, 44.0100, 9f);
                nextFix = System.currentTimeMillis() + FIX_EVERY_MS;
            }
            printLogs();
            Thread.sleep(Host.STEP_MS);
        }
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
