/*
 * A suspend block that, when invoked with a scope and a continuation, makes a fresh copy bound to
 * that continuation. The copy rethrows any failed earlier result and then returns the repository's
 * clearAll(true) result.
 */
package app.driver;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.data.Repository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Repository center;

    public ClearCoroutine(Repository repository, Continuation continuation) {
        super(2, continuation);
        this.center = repository;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        return ((ClearCoroutine) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new ClearCoroutine(this.center, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.center.clearAll(true);
    }
}
