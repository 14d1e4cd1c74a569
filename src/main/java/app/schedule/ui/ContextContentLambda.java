/*
 * Body of the "Office sounds" settings card: a hint, then one full-width button per alert kind
 * (start, office, hurry, alarm, thanks) with its emoji and short name. A tap runs ActionRunnable's
 * alert branch, which opens a local command card with id 0 that plays the sound and sends nothing.
 */
package app.schedule.ui;

import D.E0_2;
import D.b1_2;

import android.content.Context;

import app.background.ActionRunnable;
import app.driver.AlertKind;
import app.driver.LocalizedStrings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ContextContentLambda implements J3.f_2 {
    /** Any kind ActionRunnable has no own branch for plays the alert named by its payload. */
    public static final int PLAY_ALERT = 6;

    public final int kind;
    public final Context context;

    public ContextContentLambda(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        r.u_2 cardScope = (r.u_2) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$SettingsCard");
        S.l_2 m = S.l_2.a;
        b1_2.b(LocalizedStrings.lookup("sounds_sub"), null, Z.N_2.d(4289773253L), i0.c_2.u(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
        for (Object key : AlertKind.ALERT_KEYS) {
            String alert = (String) key;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 8));
            String label = AlertKind.emojiForAlert(alert) + "  " + LocalizedStrings.lookup("cmd_name_" + alert);
            D.y_2 colors = D.z_2.a(Z.u_2.c(Z.u_2.c, 0.12f), 0L, composer, 14);
            E0_2.b(new ActionRunnable(this.context, PLAY_ALERT, alert)::invoke, androidx.compose.foundation.layout.c_2.a, false, null, colors, null, null, null,
                    O.c_2.c(alert.hashCode(), new LabelContent(label), composer), composer, 805306416, 492);
        }
        return Unit.INSTANCE;
    }
}
