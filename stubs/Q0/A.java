/*
 * Stand-in for AndroidX core's NotificationManagerCompat under a minified name: b is the
 * framework NotificationManager of the context, which does the work.
 */
package Q0;

import android.app.NotificationManager;
import android.content.Context;

public final class A {
    public final NotificationManager b;

    public A(Context context) {
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
