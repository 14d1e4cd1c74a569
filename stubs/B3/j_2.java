/*
 * Stand-in for kotlin.coroutines.EmptyCoroutineContext under a minified name: d is the empty
 * context (EmptyCoroutineContext.INSTANCE).
 */
package B3;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {
    public static final CoroutineContext d = EmptyCoroutineContext.INSTANCE;

    private j_2() {
    }
}
