/*
 * Renews the driver's session in two steps. It first posts the stored refresh token to
 * /api/Auth/refresh, and if that fails it logs in again with the saved credentials. Tokens live in
 * AppPrefs under auth_token and refresh_token. On success the new access token replaces the stored
 * one, so a caller's retry picks it up. renewSession holds a static lock, so concurrent renewals
 * run one at a time. Every method returns false rather than throwing.
 */
package app.driver;

import android.content.Context;
import android.util.Log;

import app.model.UserModel;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class TokenKeeper {
    /**
     * This monitor is shared by every caller of renewSession across the process.
     */
    public static final Object lock = new Object();
    /**
     * A separate client from the one used for location posts.
     */
    public static final OkHttpClient refreshClient;
    public static final MediaType jsonMediaType;

    static {
        OkHttpClient.Builder httpClientConfig = new OkHttpClient.Builder();
        httpClientConfig.connectTimeout(10L, TimeUnit.SECONDS);
        httpClientConfig.readTimeout(15L, TimeUnit.SECONDS);
        refreshClient = new OkHttpClient(httpClientConfig);
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
    }

    public static boolean refreshAccessToken(Context context) {
        String savedRefresh = AppPrefs.getPrefs(context).getString("refresh_token", null);
        // With no saved refresh token there is nothing to send, and renewSession moves on to
        // reLogin.
        if (savedRefresh == null) {
            return false;
        }
        // The JSON body carries refreshToken, client and deviceOs fields.
        r4.c_2 body = new r4.c_2();
        body.k(savedRefresh, "refreshToken");
        body.k("Android Driver App", "client");
        body.k("android", "deviceOs");
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(AppPrefs.getApiBaseUrl(context) + "/api/Auth/refresh");
            requestBuilder.method("POST", RequestBody.create(body.toString(), jsonMediaType));
            Response response = refreshClient.newCall(requestBuilder.build()).execute();
            boolean z;
            try {
                Object parsed;
                // A parse failure is caught here instead of escaping. The instanceof check below
                // screens the result before the cast, so a bad body ends with json as null.
                try {
                    ResponseBody responseBody = response.body();
                    String text = responseBody != null ? responseBody.string() : null;
                    parsed = new r4.c_2(text == null ? "" : text);
                } catch (Throwable t) {
                    parsed = ResultKt.createFailure(t);
                }
                r4.c_2 json = (r4.c_2) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                r4.c_2 data = json != null ? json.i() : null;
                // A missing data object or token gives an empty string, which fails the non-blank
                // check below.
                String token = data != null ? data.j("token", "") : null;
                if (token == null) {
                    token = "";
                }
                int code = response.code();
                // All four conditions must hold: a 2xx status, parsed JSON, success true and a
                // non-blank token. For example, a 200 with success false goes to the rejected log.
                if (code >= 200 && code < 300 && json != null && json.g("success", false) && !StringsKt.isBlank(token)) {
                    // apply updates the in-memory preferences at once, so a later read of
                    // auth_token sees the new token even before it is written to disk.
                    AppPrefs.getPrefs(context).edit().putString("auth_token", token).apply();
                    if (data != null) {
                        String newRefresh = data.j("refreshToken", "");
                        // keep the stored refresh token when the server sends a blank one
                        if (newRefresh != null && !StringsKt.isBlank(newRefresh)) {
                            AppPrefs.getPrefs(context).edit().putString("refresh_token", newRefresh).apply();
                        }
                    }
                    Log.d("TokenKeeper", "🔑 access token refreshed");
                    z = true;
                } else {
                    Log.w("TokenKeeper", "refresh rejected: HTTP " + response.code() + " " + (json != null ? json.j("message", "") : null));
                    z = false;
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            response.close();
            return z;
        } catch (Exception e) {
            Log.w("TokenKeeper", "refresh failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Needs both a saved username and a saved password from AutoStartManager; if either is missing
     * it returns false without any request.
     */
    public static boolean reLogin(Context context) {
        AutoStartManager manager = AutoStartManager.INSTANCE;
        String savedUsername = manager.getSavedUsername(context);
        if (savedUsername == null) {
            return false;
        }
        String savedPassword = manager.getSavedPassword(context);
        if (savedPassword == null) {
            return false;
        }
        try {
            LoginAction loginAction = new LoginAction(context, savedUsername, savedPassword, null);
            // The LoginAction's result is cast to UserModel. A non-null value counts as success,
            // and null falls through to false.
            if (((UserModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, loginAction)) != null) {
                Log.d("TokenKeeper", "🔑 re-login ok");
                return true;
            }
        } catch (Exception e) {
            Log.w("TokenKeeper", "re-login failed: " + e.getMessage());
            return false;
        }
        return false;
    }

    public static boolean renewSession(Context context) {
        boolean renewed;
        synchronized (lock) {
            // || short-circuits, so reLogin runs only when the refresh fails, and both run inside
            // the lock.
            renewed = refreshAccessToken(context) || reLogin(context);
        }
        return renewed;
    }
}
