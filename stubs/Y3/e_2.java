/*
 * Stand-in for kotlinx.coroutines' context scope under a minified name: a CoroutineScope over a
 * given context (the screen's remembered scope is wrapped in one). Coroutines launched in it run
 * in that context and are cancelled with its Job.
 */
package Y3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class e_2 implements CoroutineScope {
    private final CoroutineContext context;

    public e_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
