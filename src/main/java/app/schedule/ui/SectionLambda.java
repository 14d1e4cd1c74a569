/*
 * Composable wrapper like the option variant but without the boolean; it calls
 * UpdateDialogs.UpdateDialog with the version info and the two actions.
 */
package app.schedule.ui;

import app.driver.AppVersionInfo;

import update.UpdateDialogs;
import kotlin.Unit;

public final class SectionLambda implements J3.e_2 {
    public final AppVersionInfo schedule;
    public final J3.a_2 confirmAction;
    public final J3.a_2 cancelAction;

    public SectionLambda(AppVersionInfo schedule, J3.a_2 confirmAction, J3.a_2 cancelAction, int i) {
        this.schedule = schedule;
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Caller flags are discarded after the cast, and G.d_2.U(1) is passed on every call.
        int changed = G.d_2.U(1);
        UpdateDialogs.UpdateDialog(this.schedule, this.confirmAction, this.cancelAction, composer, changed);
        return Unit.INSTANCE;
    }
}
