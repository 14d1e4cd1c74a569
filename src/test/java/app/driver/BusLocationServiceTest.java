/*
 * The rules under the location posts, against a scripted HTTP server on loopback: how each reply
 * of /api/BusLocation maps to a result, the single resend after a 401, and how the queue worker
 * treats each result of a queued point.
 */
package app.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkerParameters;

import app.json.JsonEnvelope;
import app.model.BusLocation;
import com.example.ayendaschooldrivers.services.QueueFlushWorker;
import com.sun.net.httpserver.HttpServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusLocationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replies are served first in, first out, and seen records each request's path and
     * Authorization header. Both are guarded by the replies lock because the server answers on its
     * own thread.
     */
    private final Deque<Object[]> replies = new ArrayDeque<>();
    private final List<String> seen = new ArrayList<>();
    private HttpServer http;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build api_base_url.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            Object[] r;
            synchronized (replies) {
                seen.add(ex.getRequestURI().getPath() + " " + ex.getRequestHeaders().getFirst("Authorization"));
                // Once the script runs out, every further request gets a 500 with an empty body.
                r = replies.isEmpty() ? new Object[]{500, ""} : replies.poll();
            }
            byte[] out = ((String) r[1]).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body. A length of 0 would mean a chunked
            // body of unknown size.
            ex.sendResponseHeaders((Integer) r[0], out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        http.start();
        // The service reads its base URL, bearer token "t1" and user 5 from these prefs. That is
        // why the first request below carries "Bearer t1".
        AppPrefs.getPrefs(app).edit().putString("api_base_url", "http://127.0.0.1:" + http.getAddress().getPort())
                .putString("auth_token", "t1").putInt("userId", 5).commit();
    }

    @After
    public void tearDown() {
        http.stop(0);
    }

    private void reply(int status, String body) {
        synchronized (replies) { replies.add(new Object[]{status, body}); }
    }

    private ApiResult send() {
        return new BusLocationService(app).sendLocation(new JsonEnvelope(), true);
    }

    @Test
    public void eachReplyMapsToItsResult() throws Exception {
        // The commands array holds one full command object and a bare number. Only the object
        // becomes a command, so the list has size 1.
        reply(200, "{\"success\":true,\"data\":{\"id\":7},\"commands\":[{\"id\":3,\"kind\":\"alert\",\"sound\":\"hurry\","
                + "\"text\":\"Go\",\"sentAt\":\"2025-01-01T07:00:00\",\"sentBy\":\"Office\"},5]}");
        ApiResult ok = send();
        assertTrue(ok.toString(), ok instanceof CommandsResult);
        assertEquals(7, ((CommandsResult) ok).id);
        assertEquals(1, ((List<?>) ((CommandsResult) ok).commands).size());

        // Each row gives the status, the body and the expected result, compared by equals so the
        // message text matters. Some rules these rows pin down: success:false or an unreadable
        // body on 200 is rejected; 403 means no driver profile; other 4xx are rejected with ":
        // message" added when the body has one; 5xx, 408 and 429 are network errors; 401 is a
        // session expiry carrying the server's message, since no refresh_token is saved in this
        // test.
        Object[][] cases = {
                {200, "{\"success\":false,\"message\":\"Bad point\"}", new RejectedResult("Bad point")},
                {200, "<html>", new RejectedResult("Empty response from server")},
                {403, "{\"success\":false}", new NotLinkedResult("No driver profile for this user.")},
                {404, "{\"message\":\"x\"}", new RejectedResult("HTTP 404: x")},
                {400, "", new RejectedResult("HTTP 400")},
                {500, "", new NetworkErrorResult("HTTP 500")},
                {503, "{\"message\":\"busy\"}", new NetworkErrorResult("HTTP 503")},
                {408, "", new NetworkErrorResult("HTTP 408")}, // OkHttp itself retries a 408 once
                {429, "", new NetworkErrorResult("HTTP 429")},
                {401, "{\"message\":\"Token expired\"}", new SessionExpiredResult("Token expired")},
        };
        for (Object[] c : cases) {
            reply((Integer) c[0], (String) c[1]);
            // A 408 is scripted twice because the client retries it once, so both replies are used
            // up before the next row.
            if ((Integer) c[0] == 408) reply(408, "");
            assertEquals("HTTP " + c[0] + " " + c[1], c[2], send());
        }
        http.stop(0);
        // With the server stopped the connection fails, and that also maps to a network error.
        assertTrue(send() instanceof NetworkErrorResult);
    }

    @Test
    public void unauthorizedRenewsOnceAndResendsOnce() {
        // Saving a refresh token makes a 401 try a renewal before giving up.
        AppPrefs.getPrefs(app).edit().putString("refresh_token", "r1").commit();
        reply(401, "{}");
        reply(200, "{\"success\":true,\"data\":{\"token\":\"t2\"}}");
        reply(401, "{}");
        assertEquals(new SessionExpiredResult(LocalizedStrings.get("session_expired")), send());
        // The refresh call carries no Authorization header, and the resend uses the renewed token.
        // The second 401 ends the send without another refresh, so exactly three requests are
        // made.
        assertEquals(List.of("/api/BusLocation Bearer t1", "/api/Auth/refresh null", "/api/BusLocation Bearer t2"), seen);
    }

    private String runWorker() throws Exception {
        QueueFlushWorker worker = new QueueFlushWorker(app, new WorkerParameters());
        // runBlocking drives the suspending doWork from Java. The worker's result is compared
        // through its toString.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.doWork(c)).toString();
    }

    /** Points waiting in the offline queue's file. */
    public static int queued(Context app) {
        try {
            File f = new File(app.getFilesDir(), "pending_points.jsonl");
            // Counts the non-blank lines of the queue file. A missing file counts as zero points.
            return f.exists() ? (int) Files.readAllLines(f.toPath()).stream().filter(s -> !s.isBlank()).count() : 0;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A point as the location callback builds it. */
    public static BusLocation point(int userId, double latitude) {
        BusLocation p = new BusLocation();
        p.userId = userId;
        p.driverId = 1;
        p.schoolId = 4;
        p.latitude = latitude;
        p.longitude = 44.01;
        p.timestamp = new java.util.Date();
        p.speed = 0.0;
        p.accuracy = 5.0;
        return p;
    }

    private void enqueue(int userId, int count) {
        for (int i = 0; i < count; i++) {
            // A fresh queue object for each point still appends to the same file in the app's
            // files directory.
            new PendingPointQueue(app).enqueue(point(userId, 36.19));
        }
    }

    @Test
    public void queueWorkerRemovesRejectedAndRetriesOnNetworkOrSessionFailure() throws Exception {
        enqueue(5, 3);
        reply(400, "");
        reply(401, "{}");
        // The first point gets 400 and is dropped as rejected. The second gets 401 and the worker
        // stops with Retry, leaving that point and the untried third one: two points, two
        // requests.
        assertEquals("Retry", runWorker());
        assertEquals(2, queued(app));

        reply(503, "");
        reply(503, "");
        reply(503, "");
        assertEquals("Retry", runWorker());
        assertEquals(2, queued(app));
        // All three scripted 503 replies are used up (seen goes from 2 to 5). The worker asks for
        // a retry and both points stay queued.
        assertEquals(5, seen.size());

        enqueue(9, 1);
        reply(200, "{\"success\":true}");
        reply(403, "{}");
        assertEquals("Success", runWorker());
        assertEquals(0, queued(app));
        // The queue now holds three points, two for user 5 and one for user 9, and only two
        // requests are made. The queue still ends empty and the run reports Success.
        assertEquals(7, seen.size());
        // With nothing queued, the worker reports Success again.
        assertEquals("Success", runWorker());
    }
}
