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

public abstract class StoreLauncher {
    public static final c4.q_2 httpClient;

    static {
        c4.p_2 httpClientConfig = new c4.p_2();
        httpClientConfig.a();
        httpClientConfig.b(10L);
        httpClient = new c4.q_2(httpClientConfig);
    }

    public static void openStore(Context context) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.transitapp")).addFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=com.example.transitapp");
        }
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456));
        } catch (Exception e) {
            Log.w("AppUpdate", "cannot open " + url + ": " + e.getMessage());
        }
    }
}
