/*
 * A suspend block that, when invoked with a scope and a continuation, makes a fresh copy bound to
 * that continuation. The copy rethrows any failed earlier result and then returns the repository's
 * clearAll(true) result.
 */
package app.driver;

import app.continuations.SuspendBlock;
import app.coroutines.CoroutineResult;
import app.data.Repository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ClearCoroutine extends SuspendBlock implements Function2 {
    public final Repository center;

    public ClearCoroutine(Repository repository, Continuation continuation) {
        super(2, continuation);
        this.center = repository;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineResult scope = (CoroutineResult) p1;
        return ((ClearCoroutine) create((Continuation) p2, scope)).resume(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object receiver) {
        return new ClearCoroutine(this.center, completion);
    }

    @Override
    public final Object resume(Object result) {
        ResultKt.throwOnFailure(result);
        return this.center.clearAll(true);
    }
}
