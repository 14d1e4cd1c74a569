/*
 * Stand-in for androidx.core.app.NotificationCompat (AndroidX core, not served by a registry the
 * build uses): the priority, visibility and category constants (the command notification takes them
 * too) and the chained Builder that the location service and the bus-window receiver use. The
 * Builder is the field-based app.notifications.NotificationBuilder with setters; build() makes a
 * real Notification on the channel through the framework's Notification.Builder.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import app.notifications.NotificationBuilder;

public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_MAX = 2;
    public static final int VISIBILITY_PUBLIC = 1;
    public static final String CATEGORY_ALARM = "alarm";

    public static class Builder extends NotificationBuilder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = limitLength(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
            return this;
        }

        public Builder setPriority(int pri) {
            priority = pri;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
            return this;
        }

        public Builder setCategory(String cat) {
            category = cat;
            return this;
        }

        public Builder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            fullScreenIntent = intent;
            setFlag(Notification.FLAG_HIGH_PRIORITY, highPriority);
            return this;
        }
    }
}
