/*
 * A suspend block that fetches one card. Each invocation creates a fresh copy carrying the same
 * repository, id and token, so every run calls fetchCard with identical arguments. invokeSuspend
 * rethrows a failed earlier result before fetching.
 */
package app.driver;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.data.Repository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        CoroutineScope scope = (CoroutineScope) p1;
        return ((FetchCoroutine) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new FetchCoroutine(this.center, this.cardId, this.cardToken, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The third argument is always true here.
        return this.center.fetchCard(this.cardId, this.cardToken, true);
    }
}
