/*
 * Wraps a click action and chooses one of two button forms by kind. Kind 0 passes the action to
 * E0_2.b with colors built from a fixed value and ScheduleComposables.buttonContent, and any other
 * kind passes it to E0_2.f with ScheduleComposables.textButtonContent.
 */
package app.schedule.ui;

import D.E0_2;
import kotlin.Unit;

public final class ActionButtonContent implements J3.e_2 {
    public final int kind;
    public final J3.a_2 action;

    public ActionButtonContent(J3.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        J3.a_2 action = this.action;
        switch (i) {
            case 0:
                G.p_2 composer = (G.p_2) composerArg;
                // When the low two bits of changedArg equal 2 and composer.B() is true, only P()
                // runs and no button is emitted. For example, changedArg 6 gives 6 & 3 = 2, while
                // 1 always builds the button.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    D.y_2 colors = D.z_2.a(Z.N_2.d(4278238420L), 0L, composer, 14);
                    O.b_2 content = ScheduleComposables.buttonContent;
                    E0_2.b(action, null, false, null, colors, null, null, null, content, composer, 805306368, 494);
                }
                return unit;
            default:
                G.p_2 textComposer = (G.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && textComposer.B()) {
                    textComposer.P();
                } else {
                    O.b_2 textContent = ScheduleComposables.textButtonContent;
                    E0_2.f(action, null, false, null, null, null, textContent, textComposer, 805306368);
                }
                return unit;
        }
    }
}
