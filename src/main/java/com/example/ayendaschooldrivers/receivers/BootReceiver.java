/*
 * Filters broadcasts to a fixed set of system actions, then always resets alarms, starts the
 * location service and arms the watchdog when auto-launch is allowed, and for a signed-in user
 * hands the remaining work to RearmBlock asynchronously.
 */
package com.example.ayendaschooldrivers.receivers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.AppGlobals;
import app.boot.RearmBlock;
import app.driver.AppPrefs;
import app.driver.AutoStartManager;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Re-runs the app's start-up setup after boot, a package update, a time or timezone change, or a
 * change of the exact-alarm permission.
 */
public final class BootReceiver extends BroadcastReceiver {
    public static final Set rearmActions = SetsKt.setOf(new String[]{"android.intent.action.BOOT_COMPLETED",
            "android.intent.action.QUICKBOOT_POWERON", "android.intent.action.MY_PACKAGE_REPLACED",
            "android.intent.action.TIME_SET", "android.intent.action.TIMEZONE_CHANGED",
            "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"});

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        // A missing action or any action outside the set is ignored, so repeated or unrelated
        // broadcasts do nothing.
        if (action == null || !rearmActions.contains(action)) {
            return;
        }
        Log.i("BootReceiver", "rearm after ".concat(action));
        AppGlobals.resetAlarms(context);
        // The && short-circuits, so no service start is tried when auto-launch is not allowed now,
        // and the watchdog is armed only after a successful start.
        if (AutoStartManager.isAutoLaunchAllowedNow(context) && AutoStartManager.tryStartLocationService(0, context, "boot")) {
            AppGlobals.armWatchdog(context);
        }
        int userId = AppPrefs.getPrefs(context).getInt("userId", -1);
        // A stored userId defaults to -1, so the async step needs both a positive id and a
        // non-null auth token.
        if (userId <= 0 || AppPrefs.getAuthToken(context) == null) {
            return;
        }
        // A signed-in user: finish the work asynchronously.
        BroadcastReceiver.PendingResult result = goAsync();
        // The pending result, context, user id and this receiver are passed to RearmBlock,
        // launched through BuildersKt.launch on a scope built from Dispatchers.getIO().
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RearmBlock(result, context, userId, this, null));
    }
}
