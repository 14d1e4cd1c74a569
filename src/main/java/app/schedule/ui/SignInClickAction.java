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

public final class SignInClickAction implements J3.a_2 {
    public final Context context;
    public final Y3.e_2 scope;
    public final c0_2 signingInState;
    public final c0_2 resultState;

    public SignInClickAction(Context context, Y3.e_2 scope, c0_2 signingInState, c0_2 resultState) {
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
            T3.x_2.q(this.scope, null, new ScheduleLoadTask(context, num, this.signingInState, this.resultState, null), 3);
        }
        return x3.n_2.a;
    }
}
