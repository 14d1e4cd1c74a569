/*
 * Stand-in for kotlin.coroutines.Continuation under a minified name: the same continuation as
 * continuations.Resumption. Blocks (D3.j_2) are one; of(...) gives a continuation that the
 * kotlinx.coroutines machinery hands in as a d_2 (Resumption.Forwarding is one).
 */
package B3;

import continuations.Resumption;
import kotlin.coroutines.Continuation;

public interface d_2 extends Resumption {

    static d_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return new Resumption.Forwarding(continuation);
    }
}
