/*
 * Draws the tracking status card inside an animated-visibility scope. The card uses the fill
 * modifier adjusted by the current float from visibility, a shape of 14 and a border from a fixed
 * color at 0.2, with TrackingStatusCard kind 0 as its content, and a spacer of 10 follows it.
 */
package app.schedule.ui;

import D.E0_2;

import G.W0_2;
import G.c0_2;
import G.j0_2;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AnimatedTrackingCard implements J3.f_2 {
    public final W0_2 visibility;
    public final Context context;
    public final c0_2 gpsState;
    public final c0_2 statusState;
    public final c0_2 scheduleState;

    public AnimatedTrackingCard(m.H_2 visibility, Context context, j0_2 gpsState, j0_2 statusState, j0_2 scheduleState) {
        this.visibility = visibility;
        this.context = context;
        this.gpsState = gpsState;
        this.statusState = statusState;
        this.scheduleState = scheduleState;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        l.t_2 visibilityScope = (l.t_2) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        S.o_2 modifier = k4.d_2.j(androidx.compose.foundation.layout.c_2.a, ((Number) this.visibility.getValue()).floatValue());
        u.d_2 shape = u.e_2.a(14);
        D.J_2 border = E0_2.g(Z.u_2.c(Z.N_2.d(4293874512L), 0.2f), composer);
        // scheduleState lands in the status card's serverState slot, where kind 0 reads its value
        // as a nullable String message, so this holder must carry that message and not a schedule.
        E0_2.c(modifier, shape, border, null, O.c_2.c(999816694, new TrackingStatusCard(this.context, this.gpsState, this.statusState, this.scheduleState), composer), composer, 196608, 24);
        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(S.l_2.a, 10));
        return Unit.INSTANCE;
    }
}
