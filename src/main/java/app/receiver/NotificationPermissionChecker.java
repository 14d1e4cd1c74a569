/*
 * Checks a permission for this process, with one exception. Below API 33, POST_NOTIFICATIONS is
 * answered from whether notifications are enabled: 0 for enabled and -1 otherwise, matching the
 * platform's granted and denied codes.
 */
package app.receiver;

import platform.NotificationManagerHolder;
import platform.NotificationsCompat;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public abstract class NotificationPermissionChecker {
   public static final Object placeholder = null;

   public static int checkPermissionCompat(Context context, String permission) {
      // Before API 33 the notification permission follows whether notifications are enabled
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
         if (NotificationsCompat.areEnabled(new NotificationManagerHolder(context).manager)) {
            return 0;
         }
         return -1;
      }
      return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
   }
}
