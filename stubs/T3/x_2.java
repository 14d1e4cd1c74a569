/*
 * Stand-in for kotlinx.coroutines' BuildersKt and CoroutineScopeKt under a minified name.
 * q = launch with R8's default mask (the same as app.coroutines.CoroutineScopes.launch),
 * t = runBlocking, a = CoroutineScope(context). Each hands on to the real kotlinx.coroutines
 * function; the blocks are Function2 suspend lambdas (D3.j_2).
 */
package T3;

import app.coroutines.CoroutineScopes;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class x_2 {
    private x_2() {
    }

    @SuppressWarnings("rawtypes")
    public static Job q(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineScopes.launch(scope, context, block, mask);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object t(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
