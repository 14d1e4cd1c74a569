/*
 * Coroutine body that BootReceiver launches for a signed-in user after a boot, an update or a time
 * change. It runs the first sync of a launch (syncLaunchCoroutine): fetches the user's bus
 * schedule, saves it and re-arms the window alarms, and starts tracking when the window allows it,
 * arming the ensure tick after a start. The broadcast's pending result is finished in every case.
 * g copies the block through l and runs o; o resumes after the sync (label 1).
 */
package app.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import app.background.SyncLaunchCoroutineKt;

import com.example.ayendaschooldrivers.receivers.BootReceiver;

import kotlinx.coroutines.CoroutineScope;

public final class RearmBlock extends D3.j_2 implements J3.e_2 {
    public final BroadcastReceiver.PendingResult $pendingResult;
    public final Context $context;
    public final int $userId;
    public final BootReceiver this$0;
    public int label;

    public RearmBlock(BroadcastReceiver.PendingResult pendingResult, Context context, int userId, BootReceiver receiver, B3.d_2 continuation) {
        super(2, continuation);
        this.$pendingResult = pendingResult;
        this.$context = context;
        this.$userId = userId;
        this.this$0 = receiver;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((RearmBlock) l((B3.d_2) continuation, coroutineScope)).o(x3.n_2.a);
    }

    @Override
    public final B3.d_2 l(B3.d_2 continuation, Object obj) {
        return new RearmBlock(this.$pendingResult, this.$context, this.$userId, this.this$0, continuation);
    }

    @Override
    public final Object o(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            kotlin.ResultKt.throwOnFailure(obj);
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
        return kotlin.Unit.INSTANCE;
    }
}
