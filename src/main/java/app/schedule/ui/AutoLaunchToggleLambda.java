/*
 * The auto-launch switch's onCheckedChange: stores the new value under auto_launch_enabled (the
 * key AppPrefs.isAutoLaunchEnabled reads), shows it in the switch's state, and re-arms the
 * bus-window alarms, which AppGlobals.resetAlarms leaves cancelled while the switch is off.
 */
package app.schedule.ui;

import G.c0_2;

import app.AppGlobals;
import app.driver.AppPrefs;

import android.content.Context;
import kotlin.Unit;

public final class AutoLaunchToggleLambda implements J3.c_2 {
    public final Context context;
    public final c0_2 autoLaunchEnabled;

    public AutoLaunchToggleLambda(Context context, c0_2 autoLaunchEnabled) {
        this.context = context;
        this.autoLaunchEnabled = autoLaunchEnabled;
    }

    @Override
    public final Object invoke(Object checked) {
        boolean enabled = (Boolean) checked;
        AppPrefs.getPrefs(this.context).edit().putBoolean("auto_launch_enabled", enabled).apply();
        this.autoLaunchEnabled.setValue(enabled);
        AppGlobals.resetAlarms(this.context);
        return Unit.INSTANCE;
    }
}
