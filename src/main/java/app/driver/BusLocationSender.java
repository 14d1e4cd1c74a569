/*
 * Coroutine body that posts an already-built JSON payload through BusLocationService.sendLocation.
 * The retry flag is true, so a 401 may trigger one session renewal and a single resend. invoke
 * copies the block through create and runs invokeSuspend.
 */
package app.driver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BusLocationSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BusLocationService this$0;
    public final r4.c_2 $payload;

    public BusLocationSender(BusLocationService busLocationService, r4.c_2 payload, Continuation continuation) {
        super(2, continuation);
        this.this$0 = busLocationService;
        // The same payload object is handed to every copy that create makes.
        this.$payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((BusLocationSender) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BusLocationSender(this.this$0, this.$payload, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.this$0.sendLocation(this.$payload, true);
    }
}
