/*
 * Coroutine body that sends one command receipt ("delivered", "played" or "ok") through
 * CommandCenter.postState. A receipt that does not reach the server is queued in the outbox, which
 * flushOutbox resends later. invoke copies the block through create and
 * runs invokeSuspend.
 */
package app.driver;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ReceiptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $appContext;
    public final int $cmdId;
    public final String $state;

    public ReceiptCoroutine(Context appContext, int cmdId, String state, Continuation continuation) {
        super(2, continuation);
        this.$appContext = appContext;
        this.$cmdId = cmdId;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ReceiptCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReceiptCoroutine(this.$appContext, this.$cmdId, this.$state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!CommandCenter.postState(this.$appContext, this.$cmdId, this.$state)) {
            CommandCenter.queueOutbox(this.$cmdId, this.$appContext, this.$state);
        }
        return Unit.INSTANCE;
    }
}
