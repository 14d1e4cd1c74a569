/*
 * Posts one bus location as JSON to /api/BusLocation and maps the outcome to an ApiResult subtype.
 * A 401 calls TokenKeeper.renewSession and then resends once with retryOnAuth false, so renewal
 * happens at most once per call. A 403 gives NotLinked; 5xx, 408 and 429 give NetworkError; other
 * non-2xx statuses give Rejected; a 2xx with success true gives Commands. Exceptions never escape:
 * transport failures also become NetworkErrorResult.
 */
package app.driver;

import android.content.Context;
import android.util.Log;

import app.json.JsonEnvelope;
import app.model.BusLocation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class BusLocationService {
    public final Context context;
    public final OkHttpClient httpClient;
    public final MediaType jsonMediaType;

    public BusLocationService(Context context) {
        this.context = context;
        OkHttpClient.Builder httpClientConfig = new OkHttpClient.Builder();
        httpClientConfig.connectTimeout(10L, TimeUnit.SECONDS);
        httpClientConfig.readTimeout(15L, TimeUnit.SECONDS);
        httpClientConfig.writeTimeout(15L, TimeUnit.SECONDS);
        httpClientConfig.retryOnConnectionFailure(true);
        this.httpClient = new OkHttpClient(httpClientConfig);
        this.jsonMediaType = MediaType.get("application/json; charset=utf-8");
    }

    /**
     * Posts a point read back from the offline queue, with one renewal allowed on a 401 (the body
     * of BusLocationSender).
     */
    public final ApiResult sendQueued(JsonEnvelope point) {
        return sendLocation(point, true);
    }

    /**
     * Posts a fresh sample as its payload, with one renewal allowed on a 401 (the body of
     * PayloadSender).
     */
    public final ApiResult sendLocation(BusLocation location) {
        return sendLocation(location.toPayload(), true);
    }

    public final ApiResult sendLocation(JsonEnvelope body, boolean retryOnAuth) {
        Request.Builder method = new Request.Builder();
        method.url(AppPrefs.getApiBaseUrl(this.context) + "/api/BusLocation?lang=" + LocalizedStrings.currentLanguage());
        method.method("POST", RequestBody.create(body.toString(), this.jsonMediaType));
        method.header("Content-Type", "application/json");
        // The token is read again on every call, so the resend after a renewal carries the new
        // token. Without a token the request goes out with no Authorization header.
        String authToken = AppPrefs.getAuthToken(this.context);
        if (authToken != null) {
            method.header("Authorization", "Bearer " + authToken);
        }
        try {
            Response response = this.httpClient.newCall(method.build()).execute();
            ApiResult sessionExpiredResult;
            try {
                ResponseBody body2 = response.body();
                String str = body2 != null ? body2.string() : null;
                if (str == null) {
                    str = "";
                }
                Log.d("BusLocationService", "⬅️ HTTP " + response.code() + ": " + StringsKt.take(str, 300));
                Object parsed;
                try {
                    parsed = new r4.c_2(str);
                } catch (Throwable t) {
                    parsed = ResultKt.createFailure(t);
                }
                r4.c_2 data = (r4.c_2) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                String message;
                // message is null when the body is unparsable, lacks a message, or has a blank
                // one, so each branch below falls back to its own text.
                if (data == null || (message = data.j("message", "")) == null || StringsKt.isBlank(message)) {
                    message = null;
                }
                int code = response.code();
                if (code == 401) {
                    // The resend passes false, so a second 401 yields SessionExpiredResult instead
                    // of looping. The first response stays open until the resend returns.
                    if (retryOnAuth && TokenKeeper.renewSession(this.context)) {
                        sessionExpiredResult = sendLocation(body, false);
                    } else {
                        sessionExpiredResult = new SessionExpiredResult(message == null ? LocalizedStrings.get("session_expired") : message);
                    }
                } else if (code == 403) {
                    sessionExpiredResult = new NotLinkedResult(message == null ? "No driver profile for this user." : message);
                } else if (code < 200 || code >= 300) {
                    // For example, 503 gives NetworkErrorResult("HTTP 503"), and so do 408 and
                    // 429, while 404 with the message "x" gives RejectedResult("HTTP 404: x").
                    sessionExpiredResult = (code < 500 || code >= 600) && code != 408 && code != 429 ? new RejectedResult("HTTP " + code + (message != null ? ": " + message : "")) : new NetworkErrorResult("HTTP " + code);
                } else if (data == null) {
                    // Reached for a 2xx whose body could not be parsed as a JSON object.
                    sessionExpiredResult = new RejectedResult("Empty response from server");
                } else if (!data.g("success", false)) {
                    sessionExpiredResult = new RejectedResult(message == null ? "Server refused the point" : message);
                } else {
                    // "data" is either the id itself or an object carrying it
                    Object idValue = data.a.get("data");
                    // A number is used directly as the id, and a nested object supplies its id
                    // field. Anything else, including a missing value, gives 1.
                    int id = idValue instanceof Integer ? ((Number) idValue).intValue()
                            : idValue instanceof Number ? ((Number) idValue).intValue()
                            : idValue instanceof r4.c_2 ? ((r4.c_2) idValue).h(1, "id") : 1;
                    Object commandsValue = data.a.get("commands");
                    r4.a_2 jsonArray = commandsValue instanceof r4.a_2 ? (r4.a_2) commandsValue : null;
                    List commands;
                    // With no commands array the result uses CollectionsKt.emptyList() instead of
                    // building a list.
                    if (jsonArray == null) {
                        commands = CollectionsKt.emptyList();
                    } else {
                        IntRange indices = RangesKt.until(0, jsonArray.d.size());
                        ArrayList list = new ArrayList<>();
                        Iterator iterator = indices.iterator();
                        // Walks every index of the array. Items that are not objects are passed as
                        // null, and entries for which k4.d_2.u returns null are dropped, so
                        // malformed commands are skipped rather than failing the call.
                        while (iterator.hasNext()) {
                            Object item = jsonArray.c(((IntProgressionIterator) iterator).nextInt());
                            DriverCommand command = k4.d_2.u(item instanceof r4.c_2 ? (r4.c_2) item : null);
                            if (command != null) {
                                list.add(command);
                            }
                        }
                        commands = list;
                    }
                    sessionExpiredResult = new CommandsResult(id, commands);
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            response.close();
            return sessionExpiredResult;
        } catch (Exception e) {
            // An IOException gives "No connection" when it has no message; any other exception is
            // logged as an error and gives "Connection error". Both are reported as network
            // errors.
            if (e instanceof IOException) {
                Log.w("BusLocationService", "network: " + e.getClass().getSimpleName() + ": " + e.getMessage());
                String message = e.getMessage();
                return new NetworkErrorResult(message != null ? message : "No connection");
            }
            Log.e("BusLocationService", "unexpected: " + e.getMessage());
            String message2 = e.getMessage();
            return new NetworkErrorResult(message2 != null ? message2 : "Connection error");
        }
    }
}
