/*
 * The start command (README): starts the stand-in backend with one driver account and its bus
 * schedule (the morning window around the current time, so the app may track at once), runs the
 * app in its host, Robolectric, through StartRun for run.seconds, then prints what the backend
 * received and exits.
 */
package app.run;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public final class StartApp {
    public static final String USERNAME = "driver1";
    public static final String PASSWORD = "bus-route-7";

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start();
        int userId = server.addUser(USERNAME, PASSWORD, 2);
        server.linkDriver(userId, 1, "Driver One", "7", "KRD-1234");
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        LocalTime now = LocalTime.now();
        String from = now.getHour() == 0 ? "00:00" : now.minusHours(1).format(hhmm);
        String to = now.getHour() == 23 ? "23:59" : now.plusHours(1).format(hhmm);
        server.setSchedule(userId, 1, "School One", from, to, "14:00", "15:30", 5, null, true);
        System.setProperty("backend.url", server.url());
        System.out.println("backend at " + server.url() + ", driver " + USERNAME + ", morning window " + from + "-" + to);

        Result result = new JUnitCore().run(StartRun.class);
        for (Failure f : result.getFailures()) {
            System.out.println("run failed: " + f.getTrace());
        }

        System.out.println("---- backend received");
        server.requests().forEach(r -> System.out.println("request " + r));
        server.points().forEach(p -> System.out.println("point " + p));
        server.receipts().forEach(r -> System.out.println("receipt " + r));
        server.deletedDeviceTokens().forEach(t -> System.out.println("device token deleted " + t));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
