/*
 * Coroutine body that posts an already-built JSON payload through BusLocationService.sendLocation.
 * The retry flag is true, so a 401 may trigger one session renewal and a single resend. g copies
 * the block through l and runs o.
 */
package app.driver;

import kotlinx.coroutines.CoroutineScope;

public final class BusLocationSender extends D3.j_2 implements J3.e_2 {
    public final BusLocationService this$0;
    public final r4.c_2 $payload;

    public BusLocationSender(BusLocationService busLocationService, r4.c_2 payload, B3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = busLocationService;
        // The same payload object is handed to every copy that l makes.
        this.$payload = payload;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((BusLocationSender) l((B3.d_2) continuation, coroutineScope)).o(x3.n_2.a);
    }

    @Override
    public final B3.d_2 l(B3.d_2 continuation, Object obj) {
        return new BusLocationSender(this.this$0, this.$payload, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return this.this$0.sendLocation(this.$payload, true);
    }
}
