/*
 * Coroutine body behind the bus-schedule card's refresh button: fetches the user's schedule from
 * the server (BusScheduleFetcher, off the main thread), saves it, re-arms the bus-window alarms and
 * shows it in the card; a failed fetch keeps the schedule shown and tells the driver with a toast.
 * The busy flag that SignInClickAction set is cleared at the end either way. g copies the block
 * through l and runs o; o resumes after the fetch with its result (label 1).
 */
package app.schedule.ui;

import G.c0_2;

import app.AppGlobals;
import app.driver.AppPrefs;
import app.driver.BusScheduleFetcher;
import app.driver.LocalizedStrings;
import app.model.BusSchedule;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ScheduleLoadTask extends D3.j_2 implements J3.e_2 {
    public final Context $context;
    public final Integer $userId;
    public final c0_2 $busyState;
    public final c0_2 $resultState;
    public int label;

    public ScheduleLoadTask(Context context, Integer userId, c0_2 busyState, c0_2 resultState, B3.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$userId = userId;
        this.$busyState = busyState;
        this.$resultState = resultState;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        return ((ScheduleLoadTask) l((B3.d_2) continuation, obj)).o(x3.n_2.a);
    }

    @Override
    public final B3.d_2 l(B3.d_2 continuation, Object obj) {
        return new ScheduleLoadTask(this.$context, this.$userId, this.$busyState, this.$resultState, continuation);
    }

    @Override
    public final Object o(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        BusSchedule schedule = null;
        try {
            if (this.label == 0) {
                kotlin.ResultKt.throwOnFailure(obj);
                this.label = 1;
                obj = new BusScheduleFetcher(this.$context, 0).fetchBusSchedule(this.$userId, this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(obj);
            }
            schedule = (BusSchedule) obj;
            if (schedule != null) {
                AppPrefs.saveSchool(this.$context, schedule);
                AppGlobals.onScheduleSaved(this.$context);
                this.$resultState.setValue(schedule);
            }
        } catch (Exception e) {
            Log.w("BusSchedule", "refresh failed: " + e.getMessage());
        }
        if (schedule == null) {
            Toast.makeText(this.$context, LocalizedStrings.lookup("schedule_failed"), Toast.LENGTH_SHORT).show();
        }
        this.$busyState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
