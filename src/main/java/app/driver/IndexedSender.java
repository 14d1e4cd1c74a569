/*
 * Coroutine body that calls BusScheduleFetcher.fetchBusScheduleFromNetwork for a captured index
 * with the flag true. g builds a fresh copy through l and runs o, so each run carries only the
 * fetcher and the index.
 */
package app.driver;

import kotlinx.coroutines.CoroutineScope;

public final class IndexedSender extends D3.j_2 implements J3.e_2 {
    public final BusScheduleFetcher this$0;
    public final int $index;

    public IndexedSender(BusScheduleFetcher busScheduleFetcher, int i, B3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = busScheduleFetcher;
        this.$index = i;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((IndexedSender) l((B3.d_2) continuation, coroutineScope)).o(x3.n_2.a);
    }

    @Override
    public final B3.d_2 l(B3.d_2 continuation, Object obj) {
        return new IndexedSender(this.this$0, this.$index, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return this.this$0.fetchBusScheduleFromNetwork(this.$index, true);
    }
}
