/*
 * Composable wrapper that shows the update dialog with an extra option. It forwards the stored
 * version info, the flag and the two actions to UpdateDialogs.UpdateDialogWithOption.
 */
package app.schedule.ui;

import app.driver.AppVersionInfo;

import update.UpdateDialogs;
import kotlin.Unit;

public final class ToggleSectionLambda implements J3.e_2 {
    public final AppVersionInfo schedule;
    public final boolean enabled;
    public final J3.a_2 confirmAction;
    public final J3.a_2 cancelAction;

    public ToggleSectionLambda(AppVersionInfo schedule, boolean enabled, J3.a_2 confirmAction, J3.a_2 cancelAction, int i) {
        this.schedule = schedule;
        this.enabled = enabled;
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flags are only cast to Integer and otherwise ignored; the dialog always
        // receives G.d_2.U(1) instead.
        int changed = G.d_2.U(1);
        UpdateDialogs.UpdateDialogWithOption(this.schedule, this.enabled, this.confirmAction, this.cancelAction, composer, changed);
        return Unit.INSTANCE;
    }
}
