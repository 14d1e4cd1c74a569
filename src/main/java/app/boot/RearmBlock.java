/*
 * Coroutine body that BootReceiver launches for a signed-in user after a boot, an update or a time
 * change. It runs the first sync of a launch (syncLaunchCoroutine): fetches the user's bus
 * schedule, saves it and re-arms the window alarms, and starts tracking when the window allows it,
 * arming the ensure tick after a start. The broadcast's pending result is finished in every case.
 * invoke copies the block through create and runs invokeSuspend, which resumes after the sync
 * (label 1).
 */
package app.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import app.background.SyncLaunchCoroutineKt;

import com.example.ayendaschooldrivers.receivers.BootReceiver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RearmBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BroadcastReceiver.PendingResult $pendingResult;
    public final Context $context;
    public final int $userId;
    public final BootReceiver this$0;
    public int label;

    public RearmBlock(BroadcastReceiver.PendingResult pendingResult, Context context, int userId, BootReceiver receiver, Continuation continuation) {
        super(2, continuation);
        this.$pendingResult = pendingResult;
        this.$context = context;
        this.$userId = userId;
        this.this$0 = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((RearmBlock) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RearmBlock(this.$pendingResult, this.$context, this.$userId, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            ResultKt.throwOnFailure(obj);
            if (this.label == 0) {
                this.label = 1;
                // A failed fetch keeps the saved schedule and the alarms BootReceiver already armed.
                if (SyncLaunchCoroutineKt.syncLaunchCoroutine(this.$context, this.$userId, this) == suspended) {
                    return suspended;
                }
            }
        } catch (Exception e) {
            Log.w("BootReceiver", "rearm sync failed: " + e.getMessage());
        }
        this.$pendingResult.finish();
        return Unit.INSTANCE;
    }
}
