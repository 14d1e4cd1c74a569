/*
 * Stand-in helper of the AndroidX core library's notification-manager side: whether a posted
 * notification can make itself heard. That needs notifications enabled for the app and an
 * interruption filter other than total silence (Do Not Disturb "none"); alarm-category
 * notifications still sound under the priority and alarms-only filters.
 */
package app.notifications;

import android.app.NotificationManager;

public final class NotificationAudible {
    private NotificationAudible() {
    }

    public static boolean isAudible(NotificationManager manager) {
        return manager.areNotificationsEnabled()
                && manager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_NONE;
    }
}
