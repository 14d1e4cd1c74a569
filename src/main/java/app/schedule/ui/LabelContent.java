/*
 * Button content that shows one text label, for the buttons whose label is worked out when they
 * are drawn (the sound tests, the setup checklist's Fix buttons, the command card's OK).
 */
package app.schedule.ui;

import D.b1_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LabelContent implements J3.f_2 {
    public final String label;

    public LabelContent(String label) {
        this.label = label;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scopeArg, "$this$Button");
        b1_2.b(this.label, null, 0L, i0.c_2.u(14), E0.l_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
