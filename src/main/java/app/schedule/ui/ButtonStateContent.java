/*
 * Label of a button that starts background work and is disabled while it runs: a small progress
 * indicator and a "busy" text while the state holder reads true, else the button's own text. Kind
 * 2 is the bus-schedule card's refresh button; any other kind is the login form's sign-in button.
 */
package app.schedule.ui;

import D.C0_2;
import D.b1_2;

import G.c0_2;

import app.driver.LocalizedStrings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ButtonStateContent implements J3.f_2 {
    public final c0_2 busyState;
    public final int kind;

    public ButtonStateContent(c0_2 busyState, int kind) {
        this.busyState = busyState;
        this.kind = kind;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        r.P_2 rowScope = (r.P_2) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        boolean busy = (Boolean) this.busyState.getValue();
        String label;
        if (busy) {
            C0_2.a(androidx.compose.foundation.layout.c_2.i(S.l_2.a, 18), Z.u_2.c, 2, 0L, 0, composer, 438);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(8));
            label = LocalizedStrings.lookup(this.kind == 2 ? "loading" : "signing_in");
        } else {
            label = LocalizedStrings.lookup(this.kind == 2 ? "refresh_schedule" : "sign_in");
        }
        b1_2.b(label, null, Z.u_2.c, i0.c_2.u(15), E0.l_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131026);
        return Unit.INSTANCE;
    }
}
