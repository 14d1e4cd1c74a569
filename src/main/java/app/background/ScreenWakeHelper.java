/*
 * Lets an activity show over the lock screen and turn the screen on (API 27 and later).
 */
package app.background;

import android.app.Activity;

public abstract class ScreenWakeHelper {
    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
