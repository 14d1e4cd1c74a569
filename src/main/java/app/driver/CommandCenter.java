/*
 * Takes batches of office commands, drops any whose id was already handled, and for each new one
 * either shows a card activity or posts a notification on a per-alert channel, sending receipts in
 * the background. postCommands is the entry point. On first use it loads the handled-id map from
 * preferences, filters the batch against that map under the map's own monitor, and writes the map
 * back before acting on any command. sendReceipt launches work on the shared background scope.
 * queueOutbox and flushOutbox share one preference key and the lock object.
 */
package app.driver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.ayendaschooldrivers.CommandActivity;
import com.example.ayendaschooldrivers.MainActivity;
import com.example.ayendaschooldrivers.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.channels.ChannelHelper;
import kotlin.collections.CollectionsKt;
import app.data.Repository;
import app.background.ScreenLambda;
import app.notifications.AudioAttrs;
import app.notifications.CompatNotifier;
import app.notifications.NotificationAudible;
import app.notifications.NotificationBuilder;
import app.notifications.NotifyTask;
import app.text.Texts;
import app.util.MatchGroups;
import kotlin.text.StringsKt;
import command.CommandParser;
import launcher.CommandIntents;
import app.json.JsonEnvelope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Handles office commands on the driver's phone: shows the command card or posts an alarm-style
 * notification per command, and reports "delivered"/"played" receipts back.
 */
public final class CommandCenter {
    /**
     * Shared instance through which postCommands reaches createChannels and soundUri.
     */
    public static final CommandCenter INSTANCE = new CommandCenter();

    /**
     * Receipt and outbox coroutines are launched here, so they run on the background dispatcher
     * rather than on the caller's thread.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    // Recently handled command ids, persisted under "cmd_handled_ids" so a command that is
    // delivered again isn't handled twice.
    public static final IntKeyedMap handledIds = new IntKeyedMap(0);
    /**
     * Volatile so the unsynchronized first check in postCommands sees true only after the handled
     * ids have been loaded under the class monitor.
     */
    public static volatile boolean initialized = false;

    /**
     * Guards the read-modify-write of the outbox string in queueOutbox and flushOutbox, so an
     * append cannot slip in between a read and its write or removal.
     */
    public static final Object lock = new Object();
    private static final String OUTBOX_KEY = "cmd_state_outbox";
    /**
     * queueOutbox keeps at most this many entries and drops the oldest first.
     */
    private static final int OUTBOX_MAX = 40;

    /** Sound attributes of the command notification channels. */
    public static final AudioAttributes alarmAttributes;

    /** While positive, a command is first shown as its card; the notification is only the fallback. */
    public static final AtomicInteger foregroundCount = new AtomicInteger(0);

    public static final Set inFlight = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** "id:state" receipts already reported once (the location service's "played" guard). */
    public static final Set reportedAcks = inFlight;


    /**
     * Returns at once on an empty list. Otherwise it keeps only commands whose id is not in
     * handledIds, persists the updated ids, then handles each new command in batch order. A "push"
     * delivery first sends a "delivered" receipt. An "open" command also opens the office window.
     * The command is shown as its card while foregroundCount is positive; otherwise, or if the
     * card is refused, it is posted as a notification. Only commands that pass the id filter are
     * ever shown.
     */
    public final void postCommands(Context ctx, List cmds, String via) {
        String map2;
        Intent intent;
        Intrinsics.checkNotNullParameter(ctx, "context");
        if (cmds.isEmpty()) {
            return;
        }
        Context appContext = ctx.getApplicationContext();
        Intrinsics.checkNotNull(appContext);
        // Double-checked: the second test inside the monitor stops two first callers from both
        // loading the stored ids. The load passes the current time.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    IntKeyedMap container = handledIds;
                    SharedPreferences pre = AppPrefs.getPrefs(appContext);
                    container.loadEntries(pre.getString("cmd_handled_ids", null), System.currentTimeMillis());
                    initialized = true;
                }
            }
        }
        // Filters the batch by id. A repeat inside one batch is dropped too, because the first
        // copy is recorded before the next one is checked. Example: with 5 already handled, the
        // batch [5, 7, 7] leaves only [7].
        ArrayList fresh = new ArrayList();
        for (Object nextValue : cmds) {
            DriverCommand cmd = (DriverCommand) nextValue;
            IntKeyedMap container2 = handledIds;
            int idx = cmd.commandId;
            long nowMs = System.currentTimeMillis();
            // Expired ids are removed before the membership test, so an id whose entry has expired
            // is treated as new again.
            synchronized (container2) {
                container2.removeExpiredEntries(nowMs);
                if (container2.entries.containsKey(idx)) {
                    continue;
                }
                container2.entries.put(Integer.valueOf(idx), Long.valueOf(nowMs));
                // Caps the map at 100 ids by removing the first key in iteration order, one at a
                // time, until the cap holds.
                while (container2.entries.size() > 100) {
                    LinkedHashMap linkedHashMap2 = container2.entries;
                    Set kSet = linkedHashMap2.keySet();
                    Intrinsics.checkNotNullExpressionValue(kSet, "<get-keys>(...)");
                    linkedHashMap2.remove(CollectionsKt.first((Iterable) kSet));
                }
            }
            fresh.add(nextValue);
        }
        List<DriverCommand> list2 = fresh;
        // When every command was a duplicate, nothing is persisted, logged, shown or reported.
        if (list2.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = AppPrefs.getPrefs(appContext).edit();
        IntKeyedMap container3 = handledIds;
        // The entries are serialized under the same monitor the filter loop uses, so the saved
        // string is a consistent snapshot.
        synchronized (container3) {
            Set entrySet = container3.entries.entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
            map2 = CollectionsKt.joinToString((Iterable) entrySet, ",", "", "", -1, "...", new ScreenLambda(8));
        }
        editor.putString("cmd_handled_ids", map2).apply();
        Log.i("CommandCenter", "new command(s) via " + via + ": " + CollectionsKt.joinToString(list2, ", ", "", "", -1, "...", new ScreenLambda(7)));
        for (DriverCommand cmd2 : list2) {
            if (via.equals("push")) {
                sendReceipt(cmd2.commandId, appContext, "delivered");
            }
            // An "open" command still continues below to the card-or-notification step after its
            // window is opened.
            if (Intrinsics.areEqual(cmd2.kind, "open")) {
                AutoStartManager.openOfficeWindow(appContext, cmd2.commandId);
            }
            // The || short-circuits: the card is tried only while foregroundCount is positive. The
            // notification is posted when nothing is in the foreground or when tryLaunchCard
            // returns false.
            if (foregroundCount.get() <= 0 || !CommandCenter.tryLaunchCard(appContext, cmd2)) {
                // This is called per command. It is cheap after the first call, because
                // createChannels skips any channel that already exists.
                CommandCenter.INSTANCE.createChannels(appContext);
                boolean openKind = Intrinsics.areEqual(cmd2.kind, "open");
                String soundKey = cmd2.sound;
                int cmdId = cmd2.commandId;
                // "open" commands tap through to MainActivity with the command's JSON under
                // "office_open_cmd". All other kinds open the command's card intent.
                if (openKind) {
                    Intent intentAddFlags = new Intent(appContext, MainActivity.class)
                            .putExtra("office_open_cmd", cmd2.toPayload().toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Intrinsics.checkNotNullExpressionValue(intentAddFlags, "addFlags(...)");
                    intent = intentAddFlags;
                } else {
                    Intent intentCardIntent = CommandIntents.forCommand(appContext, cmd2);
                    intent = intentCardIntent;
                }
                // The command id is the request code, so each command gets its own pending intent
                // instead of sharing one with other commands.
                PendingIntent piTap = PendingIntent.getActivity(appContext, cmdId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                String str = AlertKind.normalizeAlertKey(soundKey);
                // Built the same way as in createChannels. If either side changes alone, the
                // notification targets a channel that was never created.
                String channelId = Texts.join("driver_cmd_", str, "_v1");
                NotificationBuilder builder = new NotificationBuilder(appContext, channelId);
                builder.notification.icon = R.drawable.ic_notification;
                builder.contentTitle = NotificationBuilder.limitLength(AlertKind.emojiForAlert(soundKey) + " " + cmd2.displayText());
                builder.contentText = NotificationBuilder.limitLength(buildSubtitle(cmd2));
                builder.priority = NotificationCompat.PRIORITY_MAX;
                builder.category = "alarm";
                builder.visibility = NotificationCompat.VISIBILITY_PUBLIC;
                // The full-screen intent and the tap target are the same pending intent, so both
                // open the same screen.
                builder.fullScreenIntent = piTap;
                builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
                builder.contentIntent = piTap;
                builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                Uri uri = CommandCenter.INSTANCE.soundUri(appContext, soundKey);
                builder.notification.sound = uri;
                builder.notification.audioStreamType = AudioManager.STREAM_ALARM;
                builder.notification.audioAttributes =
                        AudioAttrs.build(AudioAttrs.setUsage(AudioAttrs.setLegacyStreamType(AudioAttrs.newBuilder(), AudioManager.STREAM_ALARM), AudioAttributes.USAGE_ALARM));
                Notification build = builder.build();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                try {
                    CompatNotifier managerCompatFrom = new CompatNotifier(appContext);
                    NotificationManager androidManager = managerCompatFrom.manager;
                    BaseBundle baseBundle = build.extras;
                    // When the built notification asks for the side channel, it is handed to
                    // pushSideChannel and any copy under the same tag and id is cancelled.
                    // Otherwise it is posted under tag "driver_cmd" with the command id, so a
                    // later post for the same id replaces the earlier one.
                    if (baseBundle != null && baseBundle.getBoolean("android.support.useSideChannel")) {
                        NotifyTask answer = new NotifyTask(appContext.getPackageName(), cmdId, build);
                        managerCompatFrom.pushSideChannel(answer);
                        androidManager.cancel("driver_cmd", cmdId);
                    } else {
                        androidManager.notify("driver_cmd", cmdId, build);
                    }
                    // "played" is reported only when NotificationAudible says the manager can
                    // sound, and never for "open" commands.
                    if (NotificationAudible.isAudible(androidManager) && !Intrinsics.areEqual(cmd2.kind, "open")) {
                        sendReceipt(cmdId, appContext, "played");
                    }
                } catch (SecurityException se) {
                    Log.w("CommandCenter", "notify refused: " + se.getMessage());
                    CommandCenter.tryLaunchCard(appContext, cmd2);
                }
            }
        }
    }

    /** Takes the queued receipts out of the outbox under the lock {@link #queueOutbox} writes
     *  under, then resends them in the background. */
    public static void flushOutbox(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context appContext = context.getApplicationContext();
        ArrayList queued;
        // The key is read and removed inside the lock, so a queueOutbox call made after this point
        // starts a fresh outbox instead of being wiped. Example: "12:delivered,,13:played" yields
        // ["12:delivered", "13:played"]. A missing or blank value returns without launching
        // anything.
        synchronized (lock) {
            Intrinsics.checkNotNull(appContext);
            SharedPreferences pre = AppPrefs.getPrefs(appContext);
            String str = pre.getString(OUTBOX_KEY, "");
            String raw = str == null ? "" : str;
            if (StringsKt.isBlank(raw)) {
                return;
            }
            pre.edit().remove(OUTBOX_KEY).apply();
            Iterable parts = StringsKt.split(raw, new char[]{','}, false, 0);
            queued = new ArrayList<>();
            for (Object nextValue : parts) {
                String part = (String) nextValue;
                if (!StringsKt.isBlank(part)) {
                    queued.add(nextValue);
                }
            }
        }
        // The resend coroutine is launched after the lock is released, so network work never holds
        // the outbox lock.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleAlarmsCoroutine(appContext, queued, null));
    }

    /** The notification subtitle: the sender (or a default by kind) plus the sent time (HH:mm),
     *  when there is one. */
    public static String buildSubtitle(DriverCommand cmd) {
        String sender = cmd.sentBy;
        // With no sender, kind "reminder" shows the localized "cmd_from_auto" text and every other
        // kind shows "cmd_from_office".
        if (sender == null) {
            sender = LocalizedStrings.lookup(cmd.kind.equals("reminder") ? "cmd_from_auto" : "cmd_from_office");
        }
        String sentAt = cmd.sentAt;
        String strGroupValue = null;
        if (sentAt != null) {
            // Takes the first "T" followed by HH:mm. Example: "...T07:45:00" gives "07:45". A
            // sentAt with no such part leaves the time null.
            Pattern pattern = Pattern.compile("T(\\d{2}:\\d{2})");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Matcher matcher = pattern.matcher(sentAt);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            Repository repositoryFind = !matcher.find(0) ? null : new Repository(matcher, sentAt);
            if (repositoryFind != null) {
                MatchGroups groups = (MatchGroups) repositoryFind.groups;
                if (groups == null) {
                    MatchGroups created = new MatchGroups(0, repositoryFind);
                    groups = created;
                    repositoryFind.groups = created;
                }
                MatchGroups matchGroups = groups;
                Intrinsics.checkNotNull(matchGroups);
                strGroupValue = (String) matchGroups.get(1);
            }
        }
        // Null parts are dropped before joining, so a missing time gives the sender alone rather
        // than a trailing separator. Example: sender S and time "07:45" give "S · 07:45".
        String subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{sender, strGroupValue}), " \u00b7 ", "", "", -1, "...", null);
        return subtitle;
    }

    /** Starts the command's card activity; returns false when the launch is refused. */
    public static boolean tryLaunchCard(Context ctx, DriverCommand cmd) {
        try {
            ctx.startActivity(CommandIntents.forCommand(ctx, cmd).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            Log.w("CommandCenter", "card refused: " + e.getMessage());
            return false;
        }
    }

    /**
     * Reports a state ("delivered"/"played") for a command in the background; ids of 0 or less
     * are not reported.
     */
    public static void sendReceipt(int cmdId, Context ctx, String state) {
        // Ids of 0 or less return without launching anything.
        if (cmdId <= 0) {
            return;
        }
        // Only the application context is captured, so the background coroutine does not hold on
        // to the caller's context.
        Context appContext = ctx.getApplicationContext();
        ReceiptCoroutine receiptCoroutine = new ReceiptCoroutine(appContext, cmdId, state, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, receiptCoroutine);
    }

    /** The alert's bundled sound as an android.resource URI. */
    public static Uri soundUri(Context ctx, String soundKey) {
        Uri uriParse = Uri.parse("android.resource://" + ctx.getPackageName() + "/" + AlertKind.soundResIdForAlert(soundKey));
        Intrinsics.checkNotNullExpressionValue(uriParse, "parse(...)");
        return uriParse;
    }

    static {
        // Built once at class load and shared by every channel that createChannels creates.
        AudioAttributes audioAttributesBuild = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        Intrinsics.checkNotNullExpressionValue(audioAttributesBuild, "build(...)");
        alarmAttributes = audioAttributesBuild;
    }

    /** Creates the per-alert notification channels that don't exist yet (API 26 and up). */
    public static void createChannels(Context context) {
        // Channels exist only on API 26 and up. Below that, the sound and attributes set on the
        // notification itself are what apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManagerCreateChannel = (NotificationManager) context.getSystemService(NotificationManager.class);
            for (String key : (List<String>) AlertKind.ALERT_KEYS) {
                Intrinsics.checkNotNullParameter(key, "key");
                String norm = AlertKind.normalizeAlertKey(key);
                String strJoin = Texts.join("driver_cmd_", norm, "_v1");
                // Existing channels are left untouched, so changing the name, sound or lights here
                // does not affect a channel already created on the device.
                if (notificationManagerCreateChannel.getNotificationChannel(strJoin) == null) {
                    ChannelHelper.prepare();
                    Object strings = LocalizedStrings.lock;
                    NotificationChannel channelCreate = ChannelHelper.create(strJoin,
                            "Office: ".concat(LocalizedStrings.lookup("cmd_name_".concat(AlertKind.normalizeAlertKey(key)))));
                    channelCreate.setDescription(AlertKind.labelForAlert(key));
                    channelCreate.setSound(CommandCenter.INSTANCE.soundUri(context, key), alarmAttributes);
                    ChannelHelper.setupLights(channelCreate);
                    ChannelHelper.setupVibration(channelCreate);
                    notificationManagerCreateChannel.createNotificationChannel(channelCreate);
                }
            }
        }
    }

    /** Queues a "id:state" receipt in the outbox, keeping only the newest entries. */
    public static void queueOutbox(int cmdId, Context ctx, String state) {
        synchronized (lock) {
            SharedPreferences pre = AppPrefs.getPrefs(ctx);
            String str = pre.getString(OUTBOX_KEY, "");
            // Blank pieces from empty values or doubled commas are dropped before the new entry is
            // added.
            Iterable iterableSplit = StringsKt.split(str == null ? "" : str, new char[]{','}, false, 0);
            ArrayList destination = new ArrayList<>();
            for (Object element : iterableSplit) {
                String it = (String) element;
                if (!StringsKt.isBlank(it)) {
                    destination.add(element);
                }
            }
            List mut = CollectionsKt.toMutableList(destination);
            mut.add(cmdId + ":" + state);
            // Only the newest OUTBOX_MAX entries are kept. Example: with 40 queued, adding
            // "9:played" drops the oldest and keeps 40.
            pre.edit().putString(OUTBOX_KEY, CollectionsKt.joinToString(CollectionsKt.takeLast(mut, OUTBOX_MAX), ",", "", "", -1, "...", null)).apply();
        }
    }

    /** Reports a receipt state; the same as {@link #sendReceipt}. */
    public static void reportStatus(int cmdId, Context ctx, String state) {
        sendReceipt(cmdId, ctx, state);
    }

    /**
     * Fetches the commands waiting for this driver and hands them to postCommands via "poll".
     * Never throws: a failure is only logged and the next poll tries again.
     */
    public static void pollCommand(Context ctx) {
        try {
            StringBuilder reply = new StringBuilder();
            int code = callApi(ctx, "GET", "/api/DriverCommand/pending", null, reply, true);
            if (code < 200 || code >= 300) {
                Log.i("CommandCenter", "poll HTTP " + code);
                return;
            }
            JsonEnvelope envelope = new JsonEnvelope(reply.toString());
            if (!envelope.getBoolean("success", false)) {
                Log.i("CommandCenter", "poll refused: " + envelope.getString("message", ""));
                return;
            }
            Object items = envelope.map.get("commands");
            ArrayList commands = new ArrayList();
            if (items instanceof r4.a_2) {
                // Items that are not objects or not commands are skipped.
                for (Object item : ((r4.a_2) items).d) {
                    DriverCommand cmd = item instanceof JsonEnvelope ? CommandParser.parse((JsonEnvelope) item) : null;
                    if (cmd != null) {
                        commands.add(cmd);
                    }
                }
            }
            INSTANCE.postCommands(ctx, commands, "poll");
        } catch (Exception e) {
            Log.w("CommandCenter", "poll failed: " + e.getMessage());
        }
    }

    /**
     * Sends one receipt state for a command. True when the server took it, or refused it for good
     * (a 4xx other than 401, 408 and 429), so that it is not resent; false when it should be kept
     * for a later try (no connection, 5xx, or a session that could not be renewed).
     */
    static boolean postState(Context ctx, int cmdId, String state) {
        try {
            JsonEnvelope body = new JsonEnvelope();
            body.put(state, "state");
            int code = callApi(ctx, "POST", "/api/DriverCommand/" + cmdId + "/state", body.toString(), new StringBuilder(), true);
            if (code >= 200 && code < 300) {
                return true;
            }
            Log.w("CommandCenter", "receipt " + cmdId + ":" + state + " HTTP " + code);
            return code >= 400 && code < 500 && code != 401 && code != 408 && code != 429;
        } catch (Exception e) {
            Log.w("CommandCenter", "receipt " + cmdId + ":" + state + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Sends one request to {base}{path} with the saved bearer token; with renew, a 401 renews the
     * session once and resends. Returns the final status and puts the reply text into reply. A
     * missing connection throws.
     */
    static int callApi(Context ctx, String method, String path, String body, StringBuilder reply, boolean renew) throws IOException {
        int code = 0;
        for (int attempt = 0; attempt < 2; attempt++) {
            HttpURLConnection conn = (HttpURLConnection) new URL(AppPrefs.getApiBaseUrl(ctx) + path).openConnection();
            try {
                conn.setRequestMethod(method);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(15000);
                conn.setRequestProperty("Accept", "application/json");
                String token = AppPrefs.getAuthToken(ctx);
                if (token != null) {
                    conn.setRequestProperty("Authorization", "Bearer " + token);
                }
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream os = conn.getOutputStream()) {
                        os.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                code = conn.getResponseCode();
                if (code == 401 && attempt == 0 && renew && TokenKeeper.renewSession(ctx)) {
                    continue;
                }
                reply.setLength(0);
                InputStream in = code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream();
                if (in != null) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                        char[] buf = new char[4096];
                        for (int n; (n = reader.read(buf)) != -1; ) {
                            reply.append(buf, 0, n);
                        }
                    }
                }
                return code;
            } finally {
                conn.disconnect();
            }
        }
        return code;
    }
}
