/*
 * Stand-in for kotlinx.coroutines' BuildersKt and CoroutineScopeKt under a minified name.
 * q = launch with R8's default mask (bit 1: no context given, so EmptyCoroutineContext; the start
 * is always CoroutineStart.DEFAULT), t = runBlocking, a = CoroutineScope(context). Each hands on
 * to the real kotlinx.coroutines function; the blocks are Function2 suspend lambdas (D3.j_2).
 */
package T3;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class x_2 {
    private x_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job q(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object t(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
