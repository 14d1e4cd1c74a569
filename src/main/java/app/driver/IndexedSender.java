/*
 * Coroutine body that calls BusScheduleFetcher.fetchBusScheduleFromNetwork for a captured index
 * with the flag true. invoke builds a fresh copy through create and runs invokeSuspend, so each run
 * carries only the fetcher and the index.
 */
package app.driver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class IndexedSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BusScheduleFetcher this$0;
    public final int $index;

    public IndexedSender(BusScheduleFetcher busScheduleFetcher, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = busScheduleFetcher;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((IndexedSender) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IndexedSender(this.this$0, this.$index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.this$0.fetchBusScheduleFromNetwork(this.$index, true);
    }
}
