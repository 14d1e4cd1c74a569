/*
 * Coroutine body behind the bus-schedule card's refresh button: fetches the user's schedule from
 * the server (BusScheduleFetcher, off the main thread), saves it, re-arms the bus-window alarms and
 * shows it in the card; a failed fetch keeps the schedule shown and tells the driver with a toast.
 * The busy flag that SignInClickAction set is cleared at the end either way. invoke copies the
 * block through create and runs invokeSuspend, which resumes after the fetch with its result
 * (label 1).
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

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ScheduleLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Integer $userId;
    public final c0_2 $busyState;
    public final c0_2 $resultState;
    public int label;

    public ScheduleLoadTask(Context context, Integer userId, c0_2 busyState, c0_2 resultState, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$userId = userId;
        this.$busyState = busyState;
        this.$resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ScheduleLoadTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScheduleLoadTask(this.$context, this.$userId, this.$busyState, this.$resultState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        BusSchedule schedule = null;
        try {
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                obj = new BusScheduleFetcher(this.$context, 0).fetchBusSchedule(this.$userId, this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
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
        return Unit.INSTANCE;
    }
}
