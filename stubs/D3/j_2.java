/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a minified name: the base of the
 * app's Java suspend blocks (class X extends D3.j_2 implements J3.e_2, built with a trailing
 * continuation). R8 renamed the members: g = invoke(receiver, continuation), l = create with its
 * two arguments swapped, o = invokeSuspend. Here the real SuspendLambda members hand on to them,
 * so launch, runBlocking and withContext run such a block for real: create(value, completion)
 * calls l with the completion seen as a B3.d_2, invokeSuspend calls o. invoke is answered here
 * (create, then run the copy), so the subclasses' g with its receiver cast is only reached when
 * code calls g itself. A block whose body does not suspend may also be run directly,
 * new X(..., null).o(Unit.INSTANCE), with no continuation at all.
 */
package D3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class j_2 extends SuspendLambda implements J3.e_2, B3.d_2 {

    public j_2(int arity, B3.d_2 completion) {
        super(arity, completion);
    }

    /** create(value, completion) with the arguments swapped: a fresh copy bound to completion. */
    public abstract B3.d_2 l(B3.d_2 completion, Object value);

    /** invokeSuspend: the body, given the result it resumes with. */
    public abstract Object o(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) l(B3.d_2.of(completion), value);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((j_2) (Object) create(receiver, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
