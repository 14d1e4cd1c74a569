/*
 * Stand-in for kotlinx.coroutines' scope helpers under a readable name. create = CoroutineScope(
 * context) (the real factory adds a Job when the context has none), context = SupervisorJob() (a
 * long-lived parent whose children fail on their own), launch = launch with R8's default mask
 * (bit 1: no context given, so EmptyCoroutineContext; the start is always CoroutineStart.DEFAULT).
 * Each hands on to the real kotlinx.coroutines function.
 */
package app.coroutines;

import app.scope.ScopeHandle;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static ScopeHandle create(CoroutineContext context) {
        return new ScopeHandle(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    public static CoroutineContext context() {
        return SupervisorKt.SupervisorJob(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
    }
}
