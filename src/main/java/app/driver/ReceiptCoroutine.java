/*
 * Coroutine body that sends one command receipt ("delivered", "played" or "ok") through
 * CommandCenter.postState. A receipt that does not reach the server is queued in the outbox, which
 * flushOutbox resends later. g copies the block through l and runs o.
 */
package app.driver;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class ReceiptCoroutine extends D3.j_2 implements J3.e_2 {
    public final Context $appContext;
    public final int $cmdId;
    public final String $state;

    public ReceiptCoroutine(Context appContext, int cmdId, String state, B3.d_2 continuation) {
        super(2, continuation);
        this.$appContext = appContext;
        this.$cmdId = cmdId;
        this.$state = state;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ReceiptCoroutine) l((B3.d_2) continuation, coroutineScope)).o(x3.n_2.a);
    }

    @Override
    public final B3.d_2 l(B3.d_2 continuation, Object obj) {
        return new ReceiptCoroutine(this.$appContext, this.$cmdId, this.$state, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        if (!CommandCenter.postState(this.$appContext, this.$cmdId, this.$state)) {
            CommandCenter.queueOutbox(this.$cmdId, this.$appContext, this.$state);
        }
        return kotlin.Unit.INSTANCE;
    }
}
