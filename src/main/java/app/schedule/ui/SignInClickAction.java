/*
 * Handles the sign-in click by starting a background schedule load for the current user, or shows
 * a short toast when no user id is available.
 */
package app.schedule.ui;

import G.c0_2;

import app.model.UserModel;

import app.AppGlobals;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class SignInClickAction implements J3.a_2 {
    public final Context context;
    public final CoroutineScope scope;
    public final c0_2 signingInState;
    public final c0_2 resultState;

    public SignInClickAction(Context context, CoroutineScope scope, c0_2 signingInState, c0_2 resultState) {
        this.context = context;
        this.scope = scope;
        this.signingInState = signingInState;
        this.resultState = resultState;
    }

    @Override
    public final Object c() {
        UserModel userModel = AppGlobals.currentUser;
        // A missing user and a user with a null id both lead to the toast.
        Integer num = userModel != null ? userModel.userId : null;
        Context context = this.context;
        if (num == null) {
            Toast.makeText(context, "Sign in first", 0).show();
        } else {
            // The in-progress flag is set before ScheduleLoadTask is launched on the scope, and
            // the task receives both state holders.
            this.signingInState.setValue(Boolean.TRUE);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleLoadTask(context, num, this.signingInState, this.resultState, null));
        }
        return Unit.INSTANCE;
    }
}
