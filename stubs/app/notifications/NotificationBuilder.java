/*
 * Stand-in for the notification builder of the AndroidX core library (NotificationCompat.Builder
 * under its field-based, minified shape). The caller fills the public fields and the template
 * notification (icon, sound, audio attributes, flags) and build() turns them into a real
 * android.app.Notification through the framework's Notification.Builder on the given channel.
 * androidx.core.app.NotificationCompat.Builder is this class with chained setters.
 */
package app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilder {
    /** Longest title or text kept; longer ones are cut by limitLength. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Template for the fields that have no setter here: icon, sound, audio, flags, when. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public int priority;
    public String category;
    public int visibility;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** Cuts an over-long title or text; null stays null. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /** Sets or clears one Notification.FLAG_* bit of the template. */
    public void setFlag(int mask, boolean on) {
        if (on) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setPriority(priority)
                .setCategory(category)
                .setVisibility(visibility);
        if (notification.icon != 0) {
            builder.setSmallIcon(notification.icon);
        }
        if (notification.sound != null) {
            builder.setSound(notification.sound, notification.audioAttributes);
        }
        Notification built = builder.build();
        // Flags without a builder setter (and the legacy stream type) are carried over as set.
        built.flags |= notification.flags;
        built.audioStreamType = notification.audioStreamType;
        return built;
    }
}
