/*
 * Coroutine body that signs in with a user name and password through loginTask, the blocking login
 * behind loginAction, and yields the UserModel or null. TokenKeeper runs it with runBlocking to sign
 * in again with the saved credentials. g copies the block through l and runs o.
 */
package app.driver;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class LoginAction extends D3.j_2 implements J3.e_2 {
    public final Context $context;
    public final String $username;
    public final String $password;

    public LoginAction(Context context, String username, String password, B3.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$username = username;
        this.$password = password;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoginAction) l((B3.d_2) continuation, coroutineScope)).o(x3.n_2.a);
    }

    @Override
    public final B3.d_2 l(B3.d_2 continuation, Object obj) {
        return new LoginAction(this.$context, this.$username, this.$password, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return LoginTaskKt.loginTask(this.$username, new ServiceLocator(this.$context, 0), this.$password);
    }
}
