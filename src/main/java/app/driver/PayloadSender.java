/*
 * Coroutine body that turns a BusLocation into its JSON payload and posts it through
 * BusLocationService.sendLocation with auth retry allowed. g builds a fresh copy through l with
 * the given continuation and runs o, whose return value is the ApiResult.
 */
package app.driver;

import app.model.BusLocation;

import kotlinx.coroutines.CoroutineScope;

public final class PayloadSender extends D3.j_2 implements J3.e_2 {
    public final BusLocationService this$0;
    public final BusLocation $payloadProvider;

    public PayloadSender(BusLocationService busLocationService, BusLocation busLocation, B3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = busLocationService;
        this.$payloadProvider = busLocation;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((PayloadSender) l((B3.d_2) continuation, coroutineScope)).o(x3.n_2.a);
    }

    @Override
    public final B3.d_2 l(B3.d_2 continuation, Object obj) {
        return new PayloadSender(this.this$0, this.$payloadProvider, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The payload is built inside o, so toPayload runs when the block runs, not when it is
        // created.
        r4.c_2 payload = this.$payloadProvider.toPayload();
        return this.this$0.sendLocation(payload, true);
    }
}
