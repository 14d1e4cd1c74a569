/*
 * Stand-in for kotlinx.coroutines' context scope under a minified name: the same scope as
 * app.scope.ScopeHandle (the screen's remembered scope is wrapped in one).
 */
package Y3;

import kotlin.coroutines.CoroutineContext;

public final class e_2 extends app.scope.ScopeHandle {

    public e_2(CoroutineContext context) {
        super(context);
    }
}
