/*
 * Coroutine body that resends the receipts flushOutbox took out of the outbox, each an "id:state"
 * entry such as "12:played", in order, through CommandCenter.postState. An entry that fails again
 * goes back into the outbox; one without a numeric id is dropped. g copies the block through l and
 * runs o.
 */
package app.driver;

import android.content.Context;
import android.util.Log;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ScheduleAlarmsCoroutine extends D3.j_2 implements J3.e_2 {
    public final Context $appContext;
    public final List $entries;

    public ScheduleAlarmsCoroutine(Context appContext, List entries, B3.d_2 continuation) {
        super(2, continuation);
        this.$appContext = appContext;
        this.$entries = entries;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ScheduleAlarmsCoroutine) l((B3.d_2) continuation, coroutineScope)).o(x3.n_2.a);
    }

    @Override
    public final B3.d_2 l(B3.d_2 continuation, Object obj) {
        return new ScheduleAlarmsCoroutine(this.$appContext, this.$entries, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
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
        return kotlin.Unit.INSTANCE;
    }
}
