/*
 * Stand-in for kotlinx.coroutines' context scope under a readable name: a CoroutineScope over a
 * given context. Coroutines launched in it (from Java through CoroutineScopes.launch, from Kotlin
 * through scope.launch) run in that context and are cancelled with its Job. Y3.e_2 is this scope
 * under its minified name.
 */
package app.scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public class ScopeHandle implements CoroutineScope {
    private final CoroutineContext context;

    public ScopeHandle(CoroutineContext context) {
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
