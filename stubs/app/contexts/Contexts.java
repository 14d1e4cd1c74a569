/*
 * Stand-in for kotlin.coroutines.CoroutineContext.plus under a readable name: the context holding
 * the elements of both, the right one winning for a key they share.
 */
package app.contexts;

import kotlin.coroutines.CoroutineContext;

public final class Contexts {
    private Contexts() {
    }

    public static CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }
}
