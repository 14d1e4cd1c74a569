/*
 * Stand-in for the AndroidX core library's check whether the user lets the app show notifications
 * (NotificationManagerCompat.areNotificationsEnabled). It hands on to the framework manager.
 */
package platform;

import android.app.NotificationManager;

public final class NotificationsCompat {
    private NotificationsCompat() {
    }

    public static boolean areEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
