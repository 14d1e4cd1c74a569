/*
 * Coroutine body that resends the receipts flushOutbox took out of the outbox, each an "id:state"
 * entry such as "12:played", in order, through CommandCenter.postState. An entry that fails again
 * goes back into the outbox; one without a numeric id is dropped. invoke copies the block through
 * create and runs invokeSuspend.
 */
package app.driver;

import android.content.Context;
import android.util.Log;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ScheduleAlarmsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $appContext;
    public final List $entries;

    public ScheduleAlarmsCoroutine(Context appContext, List entries, Continuation continuation) {
        super(2, continuation);
        this.$appContext = appContext;
        this.$entries = entries;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ScheduleAlarmsCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScheduleAlarmsCoroutine(this.$appContext, this.$entries, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        for (Object entry : this.$entries) {
            String text = ((String) entry).trim();
            int colon = text.indexOf(':');
            int cmdId;
            try {
                cmdId = Integer.parseInt(text.substring(0, Math.max(colon, 0)).trim());
            } catch (NumberFormatException e) {
                Log.w("CommandCenter", "outbox entry dropped: " + text);
                continue;
            }
            String state = text.substring(colon + 1).trim();
            if (!CommandCenter.postState(this.$appContext, cmdId, state)) {
                CommandCenter.queueOutbox(cmdId, this.$appContext, state);
            }
        }
        return Unit.INSTANCE;
    }
}
