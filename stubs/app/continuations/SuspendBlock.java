/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a readable name: the base of
 * Java suspend blocks that declare create with its two arguments swapped,
 * create(Continuation completion, Object receiver), and name invokeSuspend resume. The real
 * create and invokeSuspend hand on to those two, so launch and runBlocking start such a block.
 * It extends SuspendLambda's own base, ContinuationImpl, because the subclasses implement the raw
 * Function2, which javac does not accept beside SuspendLambda's FunctionBase<Object>.
 */
package app.continuations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public abstract class SuspendBlock extends ContinuationImpl implements SuspendFunction {
    /** arity: the number of parameters of the block's invoke, continuation included (not kept). */
    @SuppressWarnings("unchecked")
    public SuspendBlock(int arity, Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    /** create(value, completion) with the arguments swapped: a fresh copy bound to completion. */
    @SuppressWarnings("rawtypes")
    public abstract Continuation create(Continuation completion, Object receiver);

    /** invokeSuspend: the body, given the result it resumes with. */
    public abstract Object resume(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return resume(result);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create((Continuation) completion, value);
    }
}
