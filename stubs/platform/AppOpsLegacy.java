/*
 * Stand-in for the AndroidX core library's pre-API 29 app-ops helpers (AppOpsManagerCompat and
 * ContextCompat.getSystemService): the op that guards a permission, a typed system service, and a
 * proxy op note for a package that does not throw. Each hands on to the framework.
 */
package platform;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsLegacy {
    private AppOpsLegacy() {
    }

    /** The app op behind a permission, or null when none guards it. */
    public static String opForPermission(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T systemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /** Notes the op on behalf of the package. */
    @SuppressWarnings("deprecation")
    public static int checkOp(AppOpsManager manager, String op, String packageName) {
        return manager.noteProxyOpNoThrow(op, packageName);
    }
}
