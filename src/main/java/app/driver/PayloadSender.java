/*
 * Coroutine body that turns a BusLocation into its JSON payload and posts it through
 * BusLocationService.sendLocation with auth retry allowed. invoke builds a fresh copy through
 * create with the given continuation and runs invokeSuspend, whose return value is the ApiResult.
 */
package app.driver;

import app.model.BusLocation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PayloadSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BusLocationService this$0;
    public final BusLocation $payloadProvider;

    public PayloadSender(BusLocationService busLocationService, BusLocation busLocation, Continuation continuation) {
        super(2, continuation);
        this.this$0 = busLocationService;
        this.$payloadProvider = busLocation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((PayloadSender) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PayloadSender(this.this$0, this.$payloadProvider, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The payload is built inside invokeSuspend, so toPayload runs when the block runs, not
        // when it is created.
        r4.c_2 payload = this.$payloadProvider.toPayload();
        return this.this$0.sendLocation(payload, true);
    }
}
