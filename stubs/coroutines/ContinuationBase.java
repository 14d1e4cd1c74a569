/*
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under a readable name: the saved
 * state of a suspended function call, resumed through invokeSuspend. It is the real
 * ContinuationImpl with the caller's continuation handed on.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public ContinuationBase(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
