/*
 * Wraps two Context calls so callers get the same behavior on every platform level.
 * startForegroundServiceCompat simply delegates. registerReceiverCompat handles the not-exported
 * flag itself. Instead of passing the flag on, it requires the app to hold a package-scoped
 * receiver permission, verifies it with a permission check and then an app-op check, and registers
 * the receiver guarded by that permission. Every other call is forwarded with only the lowest flag
 * bit.
 */
package app.receiver;

import platform.AppOpsApi29;
import platform.AppOpsLegacy;
import text.TextJoiner;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

public abstract class DynamicReceiverRegistrar {
   public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
      return context.startForegroundService(intent);
   }

   public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
      // Not-exported receivers without a permission are guarded by the app's own dynamic permission
      if ((flags & 4) != 0 && permission == null) {
         String receiverPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
         int myPid = android.os.Process.myPid();
         int myUid = android.os.Process.myUid();
         String packageName = context.getPackageName();
         // permissionResult starts as denied. It becomes 0 only when the permission check passes
         // and either no app op maps to the permission or that op reports mode 0 (allowed).
         int checkPermission = context.checkPermission(receiverPermission, myPid, myUid);
         // -1: denied, -2: denied by app op, 0: granted
         int permissionResult = -1;
         // Breaking out of this labelled block leaves permissionResult at -1, so a denied
         // permission or a uid with no packages ends in the exception below.
         checkOps: {
            if (checkPermission != -1) {
               String op = AppOpsLegacy.opForPermission(receiverPermission);
               if (op != null) {
                  if (packageName == null) {
                     String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                     if (packagesForUid == null || packagesForUid.length <= 0) {
                        break checkOps;
                     }
                     packageName = packagesForUid[0];
                  }
                  int currentUid = android.os.Process.myUid();
                  String currentPackageName = context.getPackageName();
                  int opResult;
                  if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                     // On API 29 and later the op is checked first for the Binder calling uid.
                     // Only if that is allowed is it checked again for this uid with the context's
                     // op package name, and both checks must yield 0.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AppOpsManager manager = AppOpsApi29.appOpsManager(context);
                        opResult = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName);
                        if (opResult == 0) {
                           opResult = AppOpsApi29.checkOpNoThrow(manager, op, myUid, AppOpsApi29.opPackageName(context));
                        }
                     } else {
                        opResult = AppOpsLegacy.checkOp(AppOpsLegacy.systemService(context, AppOpsManager.class), op, packageName);
                     }
                  } else {
                     opResult = AppOpsLegacy.checkOp(AppOpsLegacy.systemService(context, AppOpsManager.class), op, packageName);
                  }
                  if (opResult != 0) {
                     permissionResult = -2;
                  } else {
                     permissionResult = 0;
                  }
               } else {
                  permissionResult = 0;
               }
            }
         }
         // Any result other than 0 stops registration with a RuntimeException naming the
         // permission the manifest must declare.
         if (permissionResult != 0) {
            throw new RuntimeException(TextJoiner.join("Permission ", receiverPermission,
                  " is required by your application to receive broadcasts, please add it to your manifest"));
         }
         // This four-argument overload passes no flags; the receiver is protected by the
         // permission instead.
         return context.registerReceiver(receiver, filter, receiverPermission, handler);
      }
      // Only bit 1 of flags is passed through. For example, flags 5 with a caller-supplied
      // permission arrives here and becomes 1.
      return context.registerReceiver(receiver, filter, permission, handler, flags & 1);
   }
}
