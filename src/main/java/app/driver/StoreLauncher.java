/*
 * Holds the HTTP client built once in static initialisation and shared with AppUpdateCheck, and
 * opens the app's store page. openStore tries the market scheme first and falls back to the web
 * store page through openUrl. openUrl logs instead of throwing when no activity can handle the
 * link.
 */
package app.driver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class StoreLauncher {
    public static final OkHttpClient httpClient;

    static {
        OkHttpClient.Builder httpClientConfig = new OkHttpClient.Builder();
        httpClientConfig.connectTimeout(10L, TimeUnit.SECONDS);
        httpClientConfig.readTimeout(10L, TimeUnit.SECONDS);
        httpClient = new OkHttpClient(httpClientConfig);
    }

    public static void openStore(Context context) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.transitapp")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=com.example.transitapp");
        }
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Log.w("AppUpdate", "cannot open " + url + ": " + e.getMessage());
        }
    }
}
