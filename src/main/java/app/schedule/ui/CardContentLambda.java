/*
 * Draws the body of two different cards from one Compose content lambda, and the variant number
 * given at construction picks the layout. Variant 0 lays out a padded column. The column holds a
 * vertically centred row with a title and a smaller subtitle, then a gap, then a trailing content
 * block supplied by the caller. Any other variant draws an auto-launch settings row with a hint
 * text and a toggle bound to a state holder. Below that row, a warning and a full-width button
 * appear only while a second state holder reads false.
 */
package app.schedule.ui;

import D.E0_2;
import D.b1_2;

import G.W0_2;
import G.c0_2;
import G.n0;

import actions.ContextActionLambda;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CardContentLambda implements J3.f_2 {
    public final int variant;
    /**
     * For variant 0 this is the trailing content block (O.b_2); for other variants it is the
     * Android Context passed to both click handlers.
     */
    public final Object primary;
    /**
     * For variant 0 this is the title string; otherwise it is the c0_2 holder whose value sets the
     * toggle's checked state.
     */
    public final Object label;
    /**
     * For variant 0 this is the subtitle string; otherwise it is the c0_2 holder whose false value
     * reveals the exact-alarm warning and button.
     */
    public final Object extra;

    public CardContentLambda(Object primary, Object label, Object extra, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.label = label;
        this.extra = extra;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changedArg) {
        String subtitle;
        String title;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        S.l_2 baseModifier = S.l_2.a;
        Object label = this.label;
        Object primary = this.primary;
        Object extra = this.extra;
        switch (variant) {
            case 0:
                {
                    r.u_2 columnScope = (r.u_2) receiver;
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    // When the flags masked with 17 equal 16 and composer.B() returns true, the
                    // body is bypassed through composer.P(); flags 16 take this path, while 0 or
                    // 17 always redraw.
                    if ((changed & 17) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        // Padding of 16 wraps only the outer column; the inner row below uses the
                        // bare base modifier.
                        S.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.e(baseModifier, 16);
                        O.b_2 trailingContent = (O.b_2) primary;
                        title = (String) label;
                        subtitle = (String) extra;
                        // The policy, locals and hash are captured before the node is started
                        // because they are written into it immediately afterwards.
                        r.t_2 columnPolicy = r.r_2.a(r.j_2.c, S.b_2.p, composer, 0);
                        int columnHash = composer.P;
                        n0 columnLocals = composer.m();
                        S.o_2 columnModifier = S.a_2.c(composer, paddedModifier);
                        q0.j_2.c.getClass();
                        q0.n_2 nodeFactory = q0.i_2.b;
                        // Starts the column node: composer.l gets the node factory when
                        // composer.O_3 is set, otherwise composer.h0 runs; the G.d_2.R writes that
                        // follow set policy, locals, key hash and modifier.
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        q0.h_2 setMeasurePolicy = q0.i_2.e;
                        G.d_2.R(composer, setMeasurePolicy, columnPolicy);
                        q0.h_2 setLocals = q0.i_2.d;
                        G.d_2.R(composer, setLocals, columnLocals);
                        q0.h_2 setKeyHash = q0.i_2.f;
                        // The key hash is written only when O_3 is set or the value read back from
                        // composer.K() differs from columnHash.
                        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), Integer.valueOf(columnHash))) {
                            F0.q_2.t(columnHash, composer, columnHash, setKeyHash);
                        }
                        q0.h_2 setModifier = q0.i_2.c;
                        G.d_2.R(composer, setModifier, columnModifier);
                        S.f_2 centerVertically = S.b_2.n;
                        // The row repeats the column's emission steps with its own policy, locals
                        // and hash, reusing the same node factory and setters.
                        r.O_2 rowPolicy = r.N_2.a(r.j_2.a, centerVertically, composer, 48);
                        int rowHash = composer.P;
                        n0 rowLocals = composer.m();
                        S.o_2 rowModifier = S.a_2.c(composer, baseModifier);
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.R(composer, setMeasurePolicy, rowPolicy);
                        G.d_2.R(composer, setLocals, rowLocals);
                        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), Integer.valueOf(rowHash))) {
                            F0.q_2.t(rowHash, composer, rowHash, setKeyHash);
                        }
                        G.d_2.R(composer, setModifier, rowModifier);
                        b1_2.b(title, null, 0L, i0.c_2.u(18), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(8));
                        // Subtitle at size 14 with color Z.u_2.c and E0.l_2.h, after a gap of 8
                        // from the title.
                        b1_2.b(subtitle, null, Z.u_2.c, i0.c_2.u(14), E0.l_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                200064, 0, 131026);
                        // This p(true) closes the row, so the gap and trailing content that follow
                        // sit in the column below the row rather than beside it.
                        composer.p(true);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 10));
                        Integer contentFlags = 6;
                        // Trailing content gets r.u_2.a as its scope and flags 6, after a gap of
                        // 10.
                        trailingContent.e(r.u_2.a, composer, contentFlags);
                        // The second p(true) closes the column opened at the start of the branch.
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    // Every variant other than 0 lands here, so primary must be a Context and
                    // label and extra must be c0_2 holders, matching how the auto-launch card is
                    // built.
                    r.u_2 columnScope = (r.u_2) receiver;
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    W0_2 exactAlarmGranted = (c0_2) extra;
                    Context context = (Context) primary;
                    Intrinsics.checkNotNullParameter(columnScope, "$this$SettingsCard");
                    if ((changed & 17) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        S.f_2 centerVertically = S.b_2.n;
                        c0_2 autoLaunchEnabled = (c0_2) label;
                        // The row holds only the hint and the toggle; it is closed at the p(true)
                        // after the toggle, so the warning and button stack under it in the card's
                        // column.
                        r.O_2 rowPolicy = r.N_2.a(r.j_2.a, centerVertically, composer, 48);
                        int rowHash = composer.P;
                        n0 rowLocals = composer.m();
                        S.o_2 rowModifier = S.a_2.c(composer, baseModifier);
                        q0.j_2.c.getClass();
                        q0.n_2 nodeFactory = q0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.R(composer, q0.i_2.e, rowPolicy);
                        G.d_2.R(composer, q0.i_2.d, rowLocals);
                        q0.h_2 setKeyHash = q0.i_2.f;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), Integer.valueOf(rowHash))) {
                            F0.q_2.t(rowHash, composer, rowHash, setKeyHash);
                        }
                        G.d_2.R(composer, q0.i_2.c, rowModifier);
                        long hintColor = Z.N_2.d(4289773253L);
                        long hintSize = i0.c_2.u(12);
                        b1_2.b("Open + login when a bus window starts, close when it ends.", r.P_2.a(), hintColor, hintSize, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131056);
                        boolean checked = (Boolean) autoLaunchEnabled.getValue();
                        // Inside the group keyed -461663434, the handler read from composer.K() is
                        // reused unless composer.h(context) reports a change or the slot holds
                        // G.l_2.a; only then is a new AutoLaunchToggleLambda built and stored
                        // through e0.
                        composer.U(-461663434);
                        boolean contextChanged = composer.h(context);
                        Object toggleHandler = composer.K();
                        G.W_2 emptySlot = G.l_2.a;
                        if (contextChanged || toggleHandler == emptySlot) {
                            toggleHandler = new AutoLaunchToggleLambda(context, autoLaunchEnabled);
                            composer.e0(toggleHandler);
                        }
                        J3.c_2 onCheckedChange = (J3.c_2) toggleHandler;
                        composer.p(false);
                        // Of the four toggle colors, the second is derived from the first through
                        // Z.u_2.c with 0.4F.
                        androidx.compose.material3.a_2.a(checked, onCheckedChange, null, false,
                                E0_2.i(Z.N_2.d(4278238420L), Z.u_2.c(Z.N_2.d(4278238420L), 0.4F), Z.N_2.d(4284513675L),
                                        Z.N_2.d(4281812815L), composer), composer, 0, 92);
                        composer.p(true);
                        // The warning and button are composed only while exactAlarmGranted reads
                        // false; when it reads true they are left out entirely.
                        if (!(Boolean) exactAlarmGranted.getValue()) {
                            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 10));
                            b1_2.b("Exact alarms not granted \u2014 Android 12+ requires this for on-the-minute auto-launch.",
                                    null, Z.N_2.d(4294948685L), i0.c_2.u(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 3462, 0, 131058);
                            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 6));
                            r.J_2 buttonPadding = D.z_2.a;
                            D.y_2 buttonColors = D.z_2.a(Z.N_2.d(4294948685L), 0L, composer, 14);
                            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                            // Same caching rule under key 567987339: the ContextActionLambda built
                            // with 5 and exactAlarmGranted is rebuilt only on a context change or
                            // an empty slot.
                            composer.U(567987339);
                            boolean contextChangedForButton = composer.h(context);
                            Object buttonHandler = composer.K();
                            if (contextChangedForButton || buttonHandler == emptySlot) {
                                buttonHandler = new ContextActionLambda(context, 5, exactAlarmGranted);
                                composer.e0(buttonHandler);
                            }
                            J3.a_2 onClick = (J3.a_2) buttonHandler;
                            composer.p(false);
                            // The button spans the full width via fillWidth and draws
                            // SettingsSingletons.exactAlarmButtonContent as its label.
                            E0_2.b(onClick, fillWidth, false, null, buttonColors, null, null, null,
                                    SettingsSingletons.exactAlarmButtonContent, composer, 805306416, 492);
                        }
                    }
                    return unit;
                }
        }
    }
}
