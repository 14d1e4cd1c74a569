/*
 * Stand-in for the AndroidX core library's API 29 app-ops helpers (AppOpsManagerCompat's Api29
 * steps): the AppOpsManager service, an op check for a uid and package that does not throw, and the
 * context's op package name. Each hands on to the framework.
 */
package platform;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsApi29 {
    private AppOpsApi29() {
    }

    public static AppOpsManager appOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /** MODE_ALLOWED (0), MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT. */
    @SuppressWarnings("deprecation")
    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        return manager.checkOpNoThrow(op, uid, packageName);
    }

    public static String opPackageName(Context context) {
        return context.getOpPackageName();
    }
}
