/*
 * Stand-in for the notification manager wrapper of the AndroidX core library
 * (NotificationManagerCompat). It holds the framework NotificationManager of the context. The
 * side channel, which the library keeps for notifications flagged "android.support.useSideChannel",
 * is the framework manager here as well: a pushed task is posted under its id, without a tag.
 */
package app.notifications;

import android.app.NotificationManager;
import android.content.Context;

public class CompatNotifier {
    public final Context context;
    public final NotificationManager manager;

    public CompatNotifier(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a side-channel task; the stand-in's only channel is the framework manager. */
    public void pushSideChannel(NotifyTask task) {
        manager.notify(task.id, task.notification);
    }
}
