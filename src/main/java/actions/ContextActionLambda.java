/*
 * ActionRunnable under the name the auto-launch card builds it by: the exact-alarm button's click
 * action (kind 5: open the exact-alarm settings page, then write whether alarms may be exact into
 * the given state). The buttons take a J3.a_2, so this hands the click on to ActionRunnable.
 */
package actions;

import android.content.Context;

import app.background.ActionRunnable;

public final class ContextActionLambda implements J3.a_2 {
    public final ActionRunnable action;

    public ContextActionLambda(Context context, int kind, Object payload) {
        this.action = new ActionRunnable(context, kind, payload);
    }

    @Override
    public final Object c() {
        return this.action.invoke();
    }
}
