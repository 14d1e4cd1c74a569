/*
 * Draws the body of the schedule settings screen inside the padding supplied by its caller. It
 * fills the padded area with a three-color background and applies the u2.a_2 modifiers and an
 * inner padding of 18. It then stacks three settings cards in a column arranged by r.g(14): bus
 * schedule, auto launch and sounds. The context, scope and four state holders are only passed
 * through to those cards' contents.
 */
package app.schedule.ui;

import G.c0_2;
import G.n0;

import app.driver.LocalizedStrings;

import components.SettingsCards;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ScheduleSectionContent implements J3.f_2 {
    public final Context context;
    public final CoroutineScope scope;
    public final c0_2 busState;
    public final c0_2 scheduleState;
    public final c0_2 autoLaunchEnabled;
    public final c0_2 exactAlarmGranted;

    public ScheduleSectionContent(Context context, CoroutineScope scope, c0_2 busState, c0_2 scheduleState, c0_2 autoLaunchEnabled, c0_2 exactAlarmGranted) {
        this.context = context;
        this.scope = scope;
        this.busState = busState;
        this.scheduleState = scheduleState;
        this.autoLaunchEnabled = autoLaunchEnabled;
        this.exactAlarmGranted = exactAlarmGranted;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changedArg) {
        r.J_2 innerPadding = (r.J_2) receiver;
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "inner");
        // Mark whether the padding argument changed before deciding to skip
        if ((changed & 6) == 0) {
            // Worked example: flags 16 with f false become 18, and 18 & 19 is 18, so the body may
            // skip. With f true they become 20, and 20 & 19 is 16, so the column is redrawn.
            changed |= composer.f(innerPadding) ? 4 : 2;
        }
        if ((changed & 19) == 18 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        // The padding is applied before the background, so the background starts inside the
        // caller's padding.
        S.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.b, innerPadding);
        Z.u_2[] gradientColors = new Z.u_2[3];
        long topColor = Z.N_2.d(4279181351L);
        gradientColors[0] = new Z.u_2(topColor);
        gradientColors[1] = new Z.u_2(Z.N_2.d(4280302147L));
        gradientColors[2] = new Z.u_2(Z.N_2.d(4281095012L));
        S.o_2 contentModifier = androidx.compose.foundation.layout.b_2.e(u2.a_2.M(androidx.compose.foundation.a_2.a(paddedModifier,
                l2.g.x(ArraysKt.asList(gradientColors))), u2.a_2.F(composer)), 18);
        r.b_2 startArrangement = r.j_2.a;
        r.t_2 columnPolicy = r.r_2.a(new r.g(14), S.b_2.p, composer, 6);
        int columnHash = composer.P;
        n0 columnLocals = composer.m();
        S.o_2 columnModifier = S.a_2.c(composer, contentModifier);
        q0.j_2.c.getClass();
        q0.n_2 nodeFactory = q0.i_2.b;
        composer.Y();
        if (composer.O_3) {
            composer.l(nodeFactory);
        } else {
            composer.h0();
        }
        G.d_2.R(composer, q0.i_2.e, columnPolicy);
        G.d_2.R(composer, q0.i_2.d, columnLocals);
        q0.h_2 setKeyHash = q0.i_2.f;
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), Integer.valueOf(columnHash))) {
            F0.q_2.t(columnHash, composer, columnHash, setKeyHash);
        }
        G.d_2.R(composer, q0.i_2.c, columnModifier);
        // Each card body is wrapped by O.c_2.c with its own fixed key. The auto-launch card passes
        // context, autoLaunchEnabled and exactAlarmGranted in the slot order that
        // CardContentLambda's default branch casts.
        SettingsCards.SettingsCard("Bus schedule", "🕒", O.c_2.c(-63871083, new TrackingStatusCard(this.context, this.scope, this.busState, this.scheduleState), composer), composer, 438);
        SettingsCards.SettingsCard("Auto launch", "⏰", O.c_2.c(-1857713908, new CardContentLambda(this.context, this.autoLaunchEnabled, this.exactAlarmGranted, 1), composer), composer, 438);
        SettingsCards.SettingsCard(LocalizedStrings.get("sounds_title"), "🔔", O.c_2.c(-1734809971, new ContextContentLambda(2, this.context), composer), composer, 432);
        // Closes the column opened above before returning the unit value.
        composer.p(true);
        return Unit.INSTANCE;
    }
}
