/*
 * Content of CommandActivity: the card of the command at the head of its queue. It shows the
 * alert's emoji, the command's text, who sent it and when (CommandCenter.buildSubtitle), how many
 * commands wait after it, and an OK button that runs ActionRunnable kind 0 (the "ok" receipt, then
 * the next command or the end of the activity), with the footer under it. An empty queue shows
 * nothing, since the activity is closing then.
 */
package app.schedule.ui;

import D.E0_2;
import D.b1_2;

import Q.q_2;

import app.background.ActionRunnable;
import app.driver.AlertKind;
import app.driver.CommandCenter;
import app.driver.DriverCommand;
import app.driver.LocalizedStrings;

import com.example.ayendaschooldrivers.CommandActivity;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class CommandScreen implements J3.e_2 {
    public final int kind;
    public final CommandActivity activity;

    public CommandScreen(int kind, CommandActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();
        q_2 queue = this.activity.commandQueue;
        DriverCommand command = (DriverCommand) CollectionsKt.firstOrNull(queue);
        if (command == null) {
            return Unit.INSTANCE;
        }
        S.l_2 m = S.l_2.a;
        b1_2.b(AlertKind.emojiForAlert(command.sound), null, 0L, i0.c_2.u(64), null, 0L, new K0.i_2(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 130554);
        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 16));
        b1_2.b(command.displayText(), null, Z.u_2.c, i0.c_2.u(26), E0.l_2.i, 0L, new K0.i_2(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 130514);
        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 8));
        b1_2.b(CommandCenter.buildSubtitle(command), null, Z.N_2.d(4289773253L), i0.c_2.u(14), null, 0L, new K0.i_2(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 130546);
        int waiting = queue.size() - 1;
        if (waiting > 0) {
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 8));
            b1_2.b(LocalizedStrings.format("cmd_more", waiting), null, Z.N_2.d(4294948685L), i0.c_2.u(13), null, 0L, new K0.i_2(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 130546);
        }
        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 32));
        D.y_2 colors = D.z_2.a(Z.N_2.d(4278238420L), 0L, composer, 14);
        E0_2.b(new ActionRunnable(this.activity, 0, command)::invoke, androidx.compose.foundation.layout.c_2.a, false, null, colors, null, null, null,
                O.c_2.c(-1930640158, new LabelContent(LocalizedStrings.lookup("ok")), composer), composer, 805306416, 492);
        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 12));
        b1_2.b(LocalizedStrings.lookup("cmd_footer"), null, Z.N_2.d(4286091420L), i0.c_2.u(12), null, 0L, new K0.i_2(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 130546);
        return Unit.INSTANCE;
    }
}
