/*
 * Stand-in for the side-channel "notify" task of the AndroidX core library
 * (NotificationManagerCompat's NotifyTask): the package, id and notification that
 * CompatNotifier.pushSideChannel delivers.
 */
package app.notifications;

import android.app.Notification;

public class NotifyTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
