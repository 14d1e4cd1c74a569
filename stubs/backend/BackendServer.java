/*
 * Stand-in for the app's backend (the HTTP API behind the api_base_url setting), for runs and
 * tests on this machine. It serves the endpoints the app calls on 127.0.0.1 at a free port with
 * the JDK's com.sun.net.httpserver, and JSON through the framework org.json classes. Every reply
 * is the envelope {success, message, data}. It holds only what a run or test puts into it
 * (addUser, linkDriver, setSchedule, queueCommand, setVersion) and what the app sends (points,
 * receipts, deleted device tokens, the request log).
 *
 *   POST   /api/Auth/login                  username + password -> data{id, username, token, refreshToken, departmentId}
 *   POST   /api/Auth/refresh                refreshToken -> data{token, refreshToken}
 *   POST   /api/BusLocation?lang=           Bearer; stored for the user's driver; 403 with no driver profile;
 *                                           reply data{id} and "commands" = the driver's pending commands
 *   GET    /api/Driver/ByUserId/{id}        Bearer; data{driverId, schoolId, driverName, busNumber, plateNumber}, 404 when none
 *   GET    /api/BusSchedule/ByUserId/{id}   Bearer; data = the schedule, 404 when none
 *   GET    /api/DriverCommand/pending       Bearer; "commands" = the caller's driver's pending commands
 *   POST   /api/DriverCommand/{id}/state    Bearer; {"state"}; every receipt is kept, repeats too
 *   DELETE /api/DeviceToken/driver?token=   Bearer; the token is recorded as deleted
 *   GET    /api/AppVersion/check?...        data = what setVersion gave, 404 until then
 *
 * A Bearer endpoint answers 401 for a missing, unknown or expired access token. A command stays
 * pending, and so is sent again in every location reply and poll, until its "ok" receipt comes
 * (for kind "open", which needs no acknowledgement, a "played" receipt ends it too); the app drops
 * the ids it has already handled. setDown(true) makes every request end with the connection
 * dropped and no reply, as a dead server would.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One stored location post: who sent it, for which driver and school, where, and the body. */
    public static final class Point {
        public final int userId, driverId, schoolId;
        public final double latitude, longitude;
        public final String body;

        Point(int userId, JSONObject body) {
            this.userId = userId;
            this.driverId = body.optInt("driverId");
            this.schoolId = body.optInt("schoolId");
            this.latitude = body.optDouble("latitude");
            this.longitude = body.optDouble("longitude");
            this.body = body.toString();
        }

        @Override public String toString() {
            return "user " + userId + " driver " + driverId + " school " + schoolId + " @ " + latitude + "," + longitude;
        }
    }

    private static final class User {
        int id; String username, password; Integer departmentId;
        int driverId; JSONObject driver, schedule;
    }

    private static final class Command {
        int driverId; boolean done; JSONObject json;
    }

    private static final Pattern BY_USER = Pattern.compile("/api/(Driver|BusSchedule)/ByUserId/(-?\\d+)");
    private static final Pattern STATE = Pattern.compile("/api/DriverCommand/(-?\\d+)/state");
    private static final DateTimeFormatter SENT_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>();
    private final Set<String> expiredTokens = new HashSet<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<Integer, Command> commands = new LinkedHashMap<>();
    private final List<Point> points = new ArrayList<>();
    private final List<String> receipts = new ArrayList<>();
    private final List<String> deletedDeviceTokens = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private JSONObject version;
    private volatile boolean down;
    private int nextUserId = 1, nextDriverId = 1, nextCommandId = 1;
    private HttpServer http;
    private ExecutorService pool;

    // ---- life cycle ----

    /** Starts serving on 127.0.0.1 at a free port; url() then gives the base URL. */
    public synchronized BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** While down, every request has its connection dropped without a reply. */
    public void setDown(boolean down) {
        this.down = down;
    }

    // ---- data a run or test puts in ----

    /** Adds a user who can sign in; returns the user id. */
    public int addUser(String username, String password) {
        return addUser(username, password, null);
    }

    public synchronized int addUser(String username, String password, Integer departmentId) {
        User u = new User();
        u.id = nextUserId++;
        u.username = username;
        u.password = password;
        u.departmentId = departmentId;
        users.put(u.id, u);
        return u.id;
    }

    /** Gives the user a driver profile (which links the account); returns the driver id. */
    public synchronized int linkDriver(int userId, int schoolId, String driverName, String busNumber, String plateNumber) {
        User u = user(userId);
        u.driverId = nextDriverId++;
        u.driver = json("driverId", u.driverId, "schoolId", schoolId, "driverName", driverName,
                "busNumber", busNumber, "plateNumber", plateNumber);
        return u.driverId;
    }

    /** The user's bus schedule; times "HH:mm", weekDayIds Calendar numbers (Sunday = 1) or null for every day. */
    public synchronized void setSchedule(int userId, int schoolId, String schoolName, String busStartFrom, String busStartTo,
                                         String busEndFrom, String busEndTo, Integer gpsIntervalSeconds,
                                         String weekDayIds, boolean isSchoolDayToday) {
        user(userId).schedule = json("schoolId", schoolId, "schoolName", schoolName, "busStartFrom", busStartFrom,
                "busStartTo", busStartTo, "busEndFrom", busEndFrom, "busEndTo", busEndTo,
                "gpsIntervalSeconds", gpsIntervalSeconds, "weekDayIds", weekDayIds, "isSchoolDayToday", isSchoolDayToday);
    }

    /** Queues an office command for a driver (sentAt = now); returns the command id. */
    public synchronized int queueCommand(int driverId, String kind, String sound, String text, String sentBy) {
        Command c = new Command();
        c.driverId = driverId;
        int id = nextCommandId++;
        c.json = json("id", id, "kind", kind, "sound", sound, "text", text,
                "sentAt", LocalDateTime.now().format(SENT_AT), "sentBy", sentBy);
        commands.put(id, c);
        return id;
    }

    /** The reply of the app version check. */
    public synchronized void setVersion(int latestCode, String latestName, int minSupportedCode, boolean required,
                                        String notes, String storeUrl, String apkUrl) {
        version = json("latestCode", latestCode, "latestName", latestName, "minSupportedCode", minSupportedCode,
                "required", required, "notes", notes, "storeUrl", storeUrl, "apkUrl", apkUrl);
    }

    /** Every access token issued so far now answers 401 ("expired"); refresh tokens still work. */
    public void expireTokens() {
        expireTokens(false);
    }

    /** As expireTokens(), and with refreshTokensToo the refresh tokens stop working, so only a new login helps. */
    public synchronized void expireTokens(boolean refreshTokensToo) {
        expiredTokens.addAll(accessTokens.keySet());
        accessTokens.clear();
        if (refreshTokensToo) refreshTokens.clear();
    }

    // ---- what the app sent ----

    public synchronized List<Point> points() { return new ArrayList<>(points); }

    /** "id:state" per receipt, in arrival order. */
    public synchronized List<String> receipts() { return new ArrayList<>(receipts); }

    public synchronized List<String> deletedDeviceTokens() { return new ArrayList<>(deletedDeviceTokens); }

    /** "METHOD /path?query -> status" per request ("dropped" while down). */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    // ---- serving ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (down) { // closed below with no reply
                synchronized (this) { requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> dropped"); }
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object[] reply;
            synchronized (this) {
                try {
                    reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()),
                            ex.getRequestHeaders().getFirst("Authorization"), body);
                } catch (RuntimeException e) {
                    reply = reply(500, false, String.valueOf(e), null);
                }
                requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply[0]);
            }
            byte[] out = reply[1].toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders((Integer) reply[0], out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private Object[] route(String method, String path, Map<String, String> query, String auth, String body) {
        if (method.equals("POST") && path.equals("/api/Auth/login")) return login(body);
        if (method.equals("POST") && path.equals("/api/Auth/refresh")) return refresh(body);
        if (method.equals("GET") && path.equals("/api/AppVersion/check")) {
            return version == null ? reply(404, false, "No version published", null) : reply(200, true, "", version);
        }
        boolean known = path.equals("/api/BusLocation") || path.equals("/api/DriverCommand/pending")
                || path.equals("/api/DeviceToken/driver") || BY_USER.matcher(path).matches() || STATE.matcher(path).matches();
        if (!known) return reply(404, false, "Not found", null);
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        if (token == null || token.isEmpty()) return reply(401, false, "Missing token", null);
        if (expiredTokens.contains(token)) return reply(401, false, "Token expired", null);
        Integer userId = accessTokens.get(token);
        if (userId == null) return reply(401, false, "Invalid token", null);
        User me = users.get(userId);

        Matcher m;
        if (method.equals("POST") && path.equals("/api/BusLocation")) {
            if (me.driver == null) return reply(403, false, "Not linked: no driver profile for this user.", null);
            JSONObject point = parse(body);
            if (point == null) return reply(400, false, "Bad location body", null);
            points.add(new Point(userId, point));
            Object[] r = reply(200, true, "Location saved", json("id", points.size()));
            put((JSONObject) r[1], "commands", pending(me.driverId));
            return r;
        }
        if (method.equals("GET") && (m = BY_USER.matcher(path)).matches()) {
            User u = users.get(Integer.parseInt(m.group(2)));
            JSONObject data = u == null ? null : m.group(1).equals("Driver") ? u.driver : u.schedule;
            return data == null ? reply(404, false, m.group(1) + " not found", null) : reply(200, true, "", data);
        }
        if (method.equals("GET") && path.equals("/api/DriverCommand/pending")) {
            Object[] r = reply(200, true, "", null);
            put((JSONObject) r[1], "commands", me.driver == null ? new JSONArray() : pending(me.driverId));
            return r;
        }
        if (method.equals("POST") && (m = STATE.matcher(path)).matches()) {
            JSONObject b = parse(body);
            String state = b == null ? "" : b.optString("state");
            Command c = commands.get(Integer.parseInt(m.group(1)));
            if (state.isEmpty()) return reply(400, false, "Missing state", null);
            if (c == null || c.driverId != me.driverId) return reply(404, false, "No such command", null);
            receipts.add(m.group(1) + ":" + state);
            if (state.equals("ok") || (state.equals("played") && "open".equals(c.json.optString("kind")))) c.done = true;
            return reply(200, true, "", null);
        }
        if (method.equals("DELETE") && path.equals("/api/DeviceToken/driver")) {
            String pushToken = query.get("token");
            if (pushToken == null || pushToken.isEmpty()) return reply(400, false, "Missing token", null);
            deletedDeviceTokens.add(pushToken);
            return reply(200, true, "Device token removed", null);
        }
        return reply(405, false, "Method not allowed", null);
    }

    private Object[] login(String body) {
        JSONObject b = parse(body);
        String username = b == null ? "" : b.optString("username").trim();
        String password = b == null ? "" : b.optString("password");
        for (User u : users.values()) {
            if (u.username.equals(username) && u.password.equals(password)) {
                String refresh = UUID.randomUUID().toString();
                refreshTokens.put(refresh, u.id);
                return reply(200, true, "Login successful", json("id", u.id, "username", u.username,
                        "token", issueAccessToken(u.id), "refreshToken", refresh, "departmentId", u.departmentId));
            }
        }
        return reply(401, false, "Invalid username or password", null);
    }

    private Object[] refresh(String body) {
        JSONObject b = parse(body);
        String refresh = b == null ? "" : b.optString("refreshToken");
        Integer userId = refreshTokens.get(refresh);
        if (userId == null) return reply(401, false, "Invalid refresh token", null);
        return reply(200, true, "Token refreshed", json("token", issueAccessToken(userId), "refreshToken", refresh));
    }

    private String issueAccessToken(int userId) {
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, userId);
        return token;
    }

    private JSONArray pending(int driverId) {
        JSONArray list = new JSONArray();
        for (Command c : commands.values()) {
            if (c.driverId == driverId && !c.done) list.put(c.json);
        }
        return list;
    }

    private User user(int userId) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        return u;
    }

    // ---- JSON helpers ----

    private static Object[] reply(int status, boolean success, String message, JSONObject data) {
        return new Object[]{status, json("success", success, "message", message, "data", data)};
    }

    /** An object from key, value pairs; a key whose value is null is left out. */
    private static JSONObject json(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
