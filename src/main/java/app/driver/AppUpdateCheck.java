/*
 * Builds a version-check GET request from the stored API base URL and the device's details, sends
 * it with StoreLauncher's shared client, and returns the parsed AppVersionInfo or null. invoke
 * makes a fresh instance through create with the given continuation and runs invokeSuspend, so
 * each run carries only the activity. Every failure, whether a non-2xx status or an exception,
 * ends in null, which callers take as "no prompt".
 */
package app.driver;

import android.os.Build;
import android.util.Log;

import com.example.ayendaschooldrivers.MainActivity;

import java.net.URLEncoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class AppUpdateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;

    public AppUpdateCheck(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((AppUpdateCheck) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppUpdateCheck(this.$activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // The code and name values are fixed literals. The name, the OS string and the
            // manufacturer-plus-model string are URL-encoded as UTF-8, while sdk is numeric and
            // lang is appended as it is.
            String url = AppPrefs.getApiBaseUrl(this.$activity) + "/api/AppVersion/check?platform=driver-android&code=4&name=" + URLEncoder.encode("1.3", "UTF-8") + "&os=" + URLEncoder.encode("Android " + Build.VERSION.RELEASE, "UTF-8") + "&sdk=" + Build.VERSION.SDK_INT + "&model=" + URLEncoder.encode(StringsKt.trim(Build.MANUFACTURER + " " + Build.MODEL).toString(), "UTF-8") + "&lang=" + LocalizedStrings.currentLanguage();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.method("GET", null);
            Response response = StoreLauncher.httpClient.newCall(requestBuilder.build()).execute();
            AppVersionInfo parseVersionInfo;
            try {
                int code = response.code();
                // Only 2xx statuses are parsed, so a 304 or a 500 both give null.
                if (!(200 <= code && code < 300)) {
                    Log.i("AppUpdate", "check HTTP " + code + " → no prompt");
                    parseVersionInfo = null;
                } else {
                    ResponseBody body = response.body();
                    // A missing body becomes an empty string before parsing, and a parse failure
                    // is caught by the outer catch, which also returns null.
                    String text = body != null ? body.string() : null;
                    parseVersionInfo = i0.c_2.E(new r4.c_2(text == null ? "" : text));
                }
            } catch (Throwable t) {
                // close the response while keeping the original failure
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            // On the success path the response is closed only after the body has been read.
            response.close();
            return parseVersionInfo;
        } catch (Exception e) {
            Log.i("AppUpdate", "check failed (" + e.getMessage() + ") → no prompt");
            return null;
        }
    }
}
