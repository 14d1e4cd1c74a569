/*
 * Stand-in for kotlin.coroutines.Continuation under a readable name. coroutines.SuspendBlock
 * blocks are one; of(...) wraps a continuation that the kotlinx.coroutines machinery hands in,
 * forwarding its context and resumption, so it can be passed where a Resumption is declared.
 * B3.d_2 is this continuation under its minified name.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface Resumption extends Continuation<Object> {

    static Resumption of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof Resumption) {
            return (Resumption) continuation;
        }
        return new Forwarding(continuation);
    }

    /** A real continuation seen as a Resumption (and a B3.d_2): every call goes to the wrapped one. */
    final class Forwarding implements B3.d_2 {
        public final Continuation<Object> target;

        @SuppressWarnings("unchecked")
        public Forwarding(Continuation<?> target) {
            this.target = (Continuation<Object>) target;
        }

        @Override
        public CoroutineContext getContext() {
            return this.target.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            this.target.resumeWith(result);
        }

        @Override
        public String toString() {
            return this.target.toString();
        }
    }
}
