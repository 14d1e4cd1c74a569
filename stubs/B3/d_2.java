/*
 * Stand-in for kotlin.coroutines.Continuation under a minified name. Blocks (D3.j_2) are one;
 * of(...) wraps a continuation that the kotlinx.coroutines machinery hands in, forwarding its
 * context and resumption, so it can be passed where a d_2 is declared.
 */
package B3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2 extends Continuation<Object> {

    static d_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return new Forwarding(continuation);
    }

    /** A real continuation seen as a d_2: every call goes to the wrapped one. */
    final class Forwarding implements d_2 {
        public final Continuation<Object> target;

        @SuppressWarnings("unchecked")
        Forwarding(Continuation<?> target) {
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
