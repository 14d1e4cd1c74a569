/*
 * Stand-in for the AndroidX core library's NotificationManagerCompat under the name the permission
 * checker uses. It is the same wrapper as app.notifications.CompatNotifier: the context's
 * framework NotificationManager in the field manager.
 */
package platform;

import android.content.Context;

import app.notifications.CompatNotifier;

public class NotificationManagerHolder extends CompatNotifier {
    public NotificationManagerHolder(Context context) {
        super(context);
    }
}
