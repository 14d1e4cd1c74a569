/*
 * A suspend block that fetches one card. Each invocation creates a fresh copy carrying the same
 * repository, id and token, so every run calls fetchCard with identical arguments. resume rethrows
 * a failed earlier result before fetching.
 */
package app.driver;

import app.continuations.SuspendBlock;
import app.coroutines.CoroutineResult;
import app.data.Repository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FetchCoroutine extends SuspendBlock implements Function2 {
    public final Repository center;
    public final int cardId;
    public final String cardToken;

    public FetchCoroutine(Repository repository, int i, String str, Continuation continuation) {
        super(2, continuation);
        this.center = repository;
        this.cardId = i;
        this.cardToken = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineResult scope = (CoroutineResult) p1;
        return ((FetchCoroutine) create((Continuation) p2, scope)).resume(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object receiver) {
        return new FetchCoroutine(this.center, this.cardId, this.cardToken, completion);
    }

    @Override
    public final Object resume(Object result) {
        ResultKt.throwOnFailure(result);
        // The third argument is always true here.
        return this.center.fetchCard(this.cardId, this.cardToken, true);
    }
}
