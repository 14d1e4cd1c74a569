/*
 * Builds the body of one of two cards, chosen by kind, from state holders that are read through
 * getValue on every call to e. Kind 0 fills a row with an icon, a title and a message that explain
 * why tracking is not running, plus a button shown only while GPS is off. Kind 1 lists the bus
 * schedule as label and value lines, then a verdict for today and a full-width sign-in button. The
 * same three fields hold different things per kind, so each constructor only works with the branch
 * that reads its fields that way.
 */
package app.schedule.ui;

import D.E0_2;
import D.b1_2;
import D.f0_2;

import G.W0_2;
import G.c0_2;
import G.n0;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.model.BusSchedule;
import app.model.ErrorType;
import app.driver.LocalizedStrings;
import app.driver.AppPrefs;
import app.util.AppHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class TrackingStatusCard implements J3.f_2 {
    /**
     * Fixed by the constructor: 0 for the status card and 1 for the settings card. Any value other
     * than 0 takes the settings branch.
     */
    public final int kind;
    public final Context context;
    /**
     * Holds a Boolean GPS flag for kind 0 but a nullable BusSchedule for kind 1.
     */
    public final c0_2 gpsState;
    /**
     * Holds an ErrorType for kind 0, and for kind 1 a Boolean that disables the sign-in button
     * while true.
     */
    public final c0_2 statusState;
    /**
     * Kind 0 reads it as a c0_2 whose value is a nullable String message; kind 1 casts it to the
     * CoroutineScope given to the second constructor.
     */
    public final Object serverState;

    public TrackingStatusCard(Context context, c0_2 gpsState, c0_2 statusState, c0_2 serverState) {
        this.kind = 0;
        this.context = context;
        this.gpsState = gpsState;
        this.statusState = statusState;
        this.serverState = serverState;
    }

    public TrackingStatusCard(Context context, CoroutineScope coroutineScope, c0_2 gpsState, c0_2 statusState) {
        this.kind = 1;
        this.context = context;
        this.serverState = coroutineScope;
        this.gpsState = gpsState;
        this.statusState = statusState;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        String text;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        G.W_2 empty = G.l_2.a;
        S.l_2 modifierCompanion = S.l_2.a;
        c0_2 gpsState = this.gpsState;
        Context context = this.context;
        c0_2 statusState = this.statusState;
        Object captured = this.serverState;
        switch (i) {
            case 0:
                r.u_2 cardScope = (r.u_2) scopeArg;
                G.p_2 composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // If (changed & 17) equals 16 and composer.B() is true, only P() runs. For
                // example, 16 & 17 = 16 may skip, while 17 & 17 = 17 always builds the row.
                if ((changed & 17) != 16 || !composer.B()) {
                    // Each node below is set up in one sequence: Y, then l(nodeFactory) when O_3
                    // is true or h0 otherwise, then the policy, locals, hash and modifier setters.
                    // The inner column repeats this sequence in the same order.
                    S.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.a, 12);
                    S.f_2 verticalAlignment = S.b_2.n;
                    W0_2 serverMessage = (c0_2) captured;
                    r.O_2 rowPolicy = r.N_2.a(r.j_2.a, verticalAlignment, composer, 48);
                    int rowHash = composer.P;
                    n0 rowLocals = composer.m();
                    S.o_2 rowModifier = S.a_2.c(composer, paddedModifier);
                    q0.j_2.c.getClass();
                    q0.n_2 nodeFactory = q0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    q0.h_2 setPolicy = q0.i_2.e;
                    G.d_2.R(composer, setPolicy, rowPolicy);
                    q0.h_2 setLocals = q0.i_2.d;
                    G.d_2.R(composer, setLocals, rowLocals);
                    q0.h_2 setHash = q0.i_2.f;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.K(), Integer.valueOf(rowHash))) {
                        F0.q_2.t(rowHash, composer, rowHash, setHash);
                    }
                    q0.h_2 setModifier = q0.i_2.c;
                    G.d_2.R(composer, setModifier, rowModifier);
                    // AppHelpers.unwrapBoolean on the GPS holder picks the icon: false selects y()
                    // and true selects z().
                    f0.e_2 icon = !AppHelpers.unwrapBoolean(gpsState) ? k4.d_2.y() : k4.d_2.z();
                    long iconTint = Z.N_2.d(4293874512L);
                    f0_2.a(icon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 22), iconTint, composer, 3504, 0);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(10));
                    S.o_2 columnModifier = r.P_2.a();
                    r.t_2 columnPolicy = r.r_2.a(r.j_2.c, S.b_2.p, composer, 0);
                    int columnHash = composer.P;
                    n0 columnLocals = composer.m();
                    S.o_2 columnContentModifier = S.a_2.c(composer, columnModifier);
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    G.d_2.R(composer, setPolicy, columnPolicy);
                    G.d_2.R(composer, setLocals, columnLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.K(), Integer.valueOf(columnHash))) {
                        F0.q_2.t(columnHash, composer, columnHash, setHash);
                    }
                    G.d_2.R(composer, setModifier, columnContentModifier);
                    // Title precedence: GPS off wins over any error. After that, NETWORK gives
                    // no_internet_title and NOT_LINKED gives not_linked_title, and any other
                    // ErrorType, null included, falls through to send_failed_title.
                    b1_2.b(!((Boolean) gpsState.getValue()).booleanValue() ? "GPS IS OFF!" : (ErrorType) statusState.getValue() == ErrorType.NETWORK ? LocalizedStrings.lookup("no_internet_title") : (ErrorType) statusState.getValue() == ErrorType.NOT_LINKED ? LocalizedStrings.lookup("not_linked_title") : LocalizedStrings.lookup("send_failed_title"), null, Z.N_2.d(4293874512L), i0.c_2.u(13), E0.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                    // The message follows the same GPS-first rule. With GPS on it shows the server
                    // message and ignores the ErrorType, and a null message is replaced by the
                    // fixed reachability text.
                    if (!((Boolean) gpsState.getValue()).booleanValue()) {
                        text = "Turn on location to continue tracking";
                    } else {
                        String message = (String) serverMessage.getValue();
                        if (message == null) {
                            text = "Cannot reach server — check internet";
                        } else {
                            text = message;
                        }
                    }
                    long messageColor = Z.N_2.d(4293892762L);
                    b1_2.b(text, null, messageColor, i0.c_2.u(11), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                    composer.p(true);
                    // Each U call is matched by a later p(false). The inner one is matched before
                    // the button is emitted and this outer one after the conditional block, so
                    // both paths end with the same nesting before the closing p(true) calls.
                    composer.U(-1195186125);
                    // Only offer the button while GPS is off
                    if (!((Boolean) gpsState.getValue()).booleanValue()) {
                        composer.U(-1195183146);
                        boolean contextChanged = composer.h(context);
                        Object remembered = composer.K();
                        // A new ContextAction(2, context) is built and passed to e0 only when
                        // h(context) reports true or K() returns the G.l_2.a marker. Otherwise the
                        // object from K() is reused as the click action.
                        if (contextChanged || remembered == empty) {
                            remembered = new ContextAction(2, context);
                            composer.e0(remembered);
                        }
                        J3.a_2 gpsAction = (J3.a_2) remembered;
                        composer.p(false);
                        E0_2.d(gpsAction, null, false, null, ScheduleComposables.gpsButtonContent, composer, 196608);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.P();
                }
                return unit;
            default:
                r.u_2 settingsScope = (r.u_2) scopeArg;
                G.p_2 settingsComposer = (G.p_2) composerArg;
                int settingsChanged = ((Number) changedArg).intValue();
                CoroutineScope coroutineScope = (CoroutineScope) captured;
                Intrinsics.checkNotNullParameter(settingsScope, "$this$SettingsCard");
                // If the bits in 6 are clear, 4 or 2 is ORed in depending on f(settingsScope). A
                // masked result (& 19) of 18 with B() true runs only P(). For example, 0 with f
                // false becomes 2, and 2 & 19 = 2, so the rows are built.
                if ((((settingsChanged & 6) == 0 ? settingsChanged | (settingsComposer.f(settingsScope) ? 4 : 2) : settingsChanged) & 19) != 18 || !settingsComposer.B()) {
                    // Every row re-reads gpsState, which here holds a nullable BusSchedule; a null
                    // schedule or a null field shows "—".
                    BusSchedule busSchedule = (BusSchedule) gpsState.getValue();
                    String school = "—";
                    String schoolName;
                    if (busSchedule != null && (schoolName = busSchedule.schoolName) != null) {
                        school = schoolName;
                    }
                    M3.a_2.c("School", school, settingsComposer, 6);
                    BusSchedule busSchedule2 = (BusSchedule) gpsState.getValue();
                    String placeholder = "—";
                    String morningFrom;
                    if (busSchedule2 == null || (morningFrom = busSchedule2.busStartFrom) == null) {
                        morningFrom = placeholder;
                    }
                    BusSchedule busSchedule3 = (BusSchedule) gpsState.getValue();
                    String morningTo = "—";
                    String startTo;
                    if (busSchedule3 != null && (startTo = busSchedule3.busStartTo) != null) {
                        morningTo = startTo;
                    }
                    M3.a_2.c("Morning From → To", morningFrom + "   →   " + morningTo, settingsComposer, 6);
                    BusSchedule busSchedule4 = (BusSchedule) gpsState.getValue();
                    String afternoonFrom;
                    if (busSchedule4 == null || (afternoonFrom = busSchedule4.busEndFrom) == null) {
                        afternoonFrom = placeholder;
                    }
                    // placeholder is reused as the afternoon destination only after afternoonFrom
                    // has taken its value. Moving this block above the afternoonFrom lookup would
                    // change that row.
                    BusSchedule busSchedule5 = (BusSchedule) gpsState.getValue();
                    String endTo;
                    if (busSchedule5 != null && (endTo = busSchedule5.busEndTo) != null) {
                        placeholder = endTo;
                    }
                    M3.a_2.c("Afternoon From → To", afternoonFrom + "   →   " + placeholder, settingsComposer, 6);
                    BusSchedule busSchedule6 = (BusSchedule) gpsState.getValue();
                    Integer interval = busSchedule6 != null ? busSchedule6.gpsIntervalSeconds : null;
                    // A null schedule or a null gpsIntervalSeconds falls back to 5, so the row
                    // reads "5 s".
                    M3.a_2.c("GPS interval", ((interval != null ? interval : 5) + " s"), settingsComposer, 6);
                    BusSchedule busSchedule7 = (BusSchedule) gpsState.getValue();
                    String dayIds = busSchedule7 != null ? busSchedule7.weekDayIds : null;
                    String days = "Every day";
                    // days stays "Every day" when weekDayIds is null or when StringsKt.isBlank
                    // returns true for it.
                    if (dayIds != null && !StringsKt.isBlank(dayIds)) {
                        // Calendar day numbers (Sunday = 1) to short names
                        Pair[] dayEntries = new Pair[7];
                        dayEntries[0] = new Pair(1, "Sun");
                        dayEntries[1] = new Pair(2, "Mon");
                        dayEntries[2] = new Pair(3, "Tue");
                        dayEntries[3] = new Pair(4, "Wed");
                        dayEntries[4] = new Pair(5, "Thu");
                        dayEntries[5] = new Pair(6, "Fri");
                        dayEntries[6] = new Pair(7, "Sat");
                        Map dayNames = MapsKt.mapOf(dayEntries);
                        Iterable parts = StringsKt.split(dayIds, new char[]{','}, false, 0);
                        ArrayList dayNumbers = new ArrayList();
                        Iterator it = parts.iterator();
                        while (it.hasNext()) {
                            // Each piece from StringsKt.split goes through trim, then toIntOrNull.
                            // Pieces that give null are skipped instead of failing the row.
                            Integer dayNumber = StringsKt.toIntOrNull(StringsKt.trim((String) it.next()).toString());
                            if (dayNumber != null) {
                                dayNumbers.add(dayNumber);
                            }
                        }
                        Iterable sortedDays = CollectionsKt.sorted(dayNumbers);
                        ArrayList dayLabels = new ArrayList();
                        Iterator it2 = sortedDays.iterator();
                        while (it2.hasNext()) {
                            // Numbers outside 1..7 have no map entry and are dropped. For example,
                            // 2, 4 and 9 yield only "Mon" and "Wed", and if nothing survives, days
                            // keeps "Every day".
                            String dayName = (String) dayNames.get(((Number) it2.next()).intValue());
                            if (dayName != null) {
                                dayLabels.add(dayName);
                            }
                        }
                        if (!dayLabels.isEmpty()) {
                            days = CollectionsKt.joinToString(dayLabels, ", ", "", "", -1, "...", null);
                        }
                    }
                    M3.a_2.c("Days", days, settingsComposer, 6);
                    settingsComposer.U(567867787);
                    // get(7) is Calendar.DAY_OF_WEEK, so today uses the same Sunday = 1 numbering
                    // as the day map and is compared against the stored weekday ids.
                    int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                    Set busWeekdayIds = AppPrefs.getBusWeekdayIds(context);
                    BusSchedule busSchedule8 = (BusSchedule) gpsState.getValue();
                    // Holiday is checked first, so isSchoolDayToday false reports Holiday even on
                    // a listed weekday. A null weekday set never counts as a day off, and a null
                    // schedule never counts as a holiday.
                    boolean holiday = busSchedule8 != null && !busSchedule8.isSchoolDayToday;
                    boolean dayOff = busWeekdayIds != null && !busWeekdayIds.contains(Integer.valueOf(today));
                    M3.a_2.c("Today", holiday ? "🏖 Holiday — no tracking" : dayOff ? "🏖 Day off — no tracking" : "✅ School day", settingsComposer, 6);
                    settingsComposer.p(false);
                    r.c_2.a(settingsComposer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 10));
                    boolean enabled = !((Boolean) statusState.getValue()).booleanValue();
                    D.y_2 colors = D.z_2.a(Z.N_2.d(4278238420L), 0L, settingsComposer, 14);
                    FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
                    settingsComposer.U(567892442);
                    boolean inputsChanged = settingsComposer.h(context) | settingsComposer.h(coroutineScope);
                    Object remembered = settingsComposer.K();
                    // The click action is rebuilt only when h reports true for context or the
                    // coroutine scope, or when K() returns the G.l_2.a marker. Both state holders
                    // are passed to it along with context and scope.
                    if (inputsChanged || remembered == empty) {
                        remembered = new SignInClickAction(context, coroutineScope, statusState, gpsState);
                        settingsComposer.e0(remembered);
                    }
                    J3.a_2 clickAction = (J3.a_2) remembered;
                    settingsComposer.p(false);
                    E0_2.b(clickAction, fillModifier, enabled, null, colors, null, null, null, O.c_2.c(389011333, new ButtonStateContent(statusState, 2), settingsComposer), settingsComposer, 805306416, 488);
                } else {
                    settingsComposer.P();
                }
                return unit;
        }
    }
}
