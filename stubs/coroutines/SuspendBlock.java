/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a readable name: the base of
 * Java suspend blocks that write invoke and invokeSuspend themselves and declare create with its
 * two arguments swapped, create(Resumption completion, Object value). The real create hands on to
 * that one, so launch, runBlocking and withContext on another dispatcher start such a block for
 * real. The subclasses' own invoke casts its continuation to Resumption, so start them through one
 * of those (not an undispatched start, which calls invoke with a plain continuation).
 */
package coroutines;

import continuations.Resumption;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements Resumption {

    public SuspendBlock(int arity, Resumption completion) {
        super(arity, completion);
    }

    /** create(value, completion) with the arguments swapped: a fresh copy bound to completion. */
    public abstract Resumption create(Resumption completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(Resumption.of(completion), value);
    }
}
