/*
 * Stand-in for the AndroidX core library's notification-channel helpers (the API 26 steps that
 * NotificationChannelCompat runs): the command channels are high-importance channels with lights
 * and vibration. Each step hands on to the framework's NotificationChannel.
 */
package app.channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public final class ChannelHelper {
    private ChannelHelper() {
    }

    /** Channels are a framework class from API 26; on older releases there is nothing to build. */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("notification channels need API 26");
        }
    }

    public static NotificationChannel create(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setupLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setupVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
