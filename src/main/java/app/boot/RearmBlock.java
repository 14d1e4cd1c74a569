/*
 * Coroutine body that BootReceiver launches for a signed-in user after a boot, an update or a time
 * change. It runs the first sync of a launch: fetches the user's bus schedule, saves it and re-arms
 * the window alarms, and starts tracking when the window allows it, arming the ensure tick after a
 * start. The broadcast's pending result is finished in every case. g copies the block through l
 * and runs o.
 */
package app.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import app.AppGlobals;
import app.driver.AppPrefs;
import app.driver.AutoStartManager;
import app.driver.BusScheduleFetcher;
import app.model.BusSchedule;

import com.example.ayendaschooldrivers.receivers.BootReceiver;

public final class RearmBlock extends D3.j_2 implements J3.e_2 {
    public final BroadcastReceiver.PendingResult $pendingResult;
    public final Context $context;
    public final int $userId;
    public final BootReceiver this$0;

    public RearmBlock(BroadcastReceiver.PendingResult pendingResult, Context context, int userId, BootReceiver receiver, B3.d_2 continuation) {
        super(2, continuation);
        this.$pendingResult = pendingResult;
        this.$context = context;
        this.$userId = userId;
        this.this$0 = receiver;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        T3.w_2 coroutineScope = (T3.w_2) obj;
        return ((RearmBlock) l((B3.d_2) continuation, coroutineScope)).o(x3.n_2.a);
    }

    @Override
    public final B3.d_2 l(B3.d_2 continuation, Object obj) {
        return new RearmBlock(this.$pendingResult, this.$context, this.$userId, this.this$0, continuation);
    }

    @Override
    public final Object o(Object obj) {
        k4.l_2.S(obj);
        try {
            // A failed fetch keeps the saved schedule and the alarms BootReceiver already armed.
            BusSchedule schedule = new BusScheduleFetcher(this.$context, 0).fetchBusScheduleFromNetwork(this.$userId, true);
            if (schedule != null) {
                AppPrefs.saveSchool(this.$context, schedule);
                AppGlobals.onScheduleSaved(this.$context);
                if (AutoStartManager.isAutoLaunchAllowedNow(this.$context) && AutoStartManager.tryStartLocationService(0, this.$context, "boot_sync")) {
                    AppGlobals.onTrackingStarted(this.$context);
                }
            }
        } catch (Exception e) {
            Log.w("BootReceiver", "rearm sync failed: " + e.getMessage());
        } finally {
            this.$pendingResult.finish();
        }
        return x3.n_2.a;
    }
}
