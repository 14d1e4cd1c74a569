/*
 * Coroutine body that signs in with a user name and password through loginTask, the blocking login
 * behind loginAction, and yields the UserModel or null. TokenKeeper runs it with runBlocking to sign
 * in again with the saved credentials. invoke copies the block through create
 * and runs invokeSuspend.
 */
package app.driver;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LoginAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $username;
    public final String $password;

    public LoginAction(Context context, String username, String password, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$username = username;
        this.$password = password;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoginAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginAction(this.$context, this.$username, this.$password, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return LoginTaskKt.loginTask(this.$username, new ServiceLocator(this.$context, 0), this.$password);
    }
}
