/*
 * The update banner's dialogs. UpdateDialog offers an optional update: "New version available",
 * the version's name and notes, then Update and Later. UpdateDialogWithOption is the required
 * update: it cannot be dismissed, says that GPS keeps sending while tracking is on, and offers the
 * APK download beside Update when the version has an APK link. The buttons' labels are
 * AuthAndUpdateContent's update variants; the actions come from the caller.
 */
package update;

import D.E0_2;
import D.b1_2;

import androidx.compose.material3.DialogsKt;

import app.driver.AppVersionInfo;
import app.driver.LocalizedStrings;
import app.schedule.ui.AuthAndUpdateContent;

import kotlin.Unit;

public abstract class UpdateDialogs {

    public static void UpdateDialog(AppVersionInfo info, J3.a_2 onUpdate, J3.a_2 onLater, G.p_2 composer, int changed) {
        String version = info.latestName != null ? info.latestName : String.valueOf(info.latestCode);
        J3.e_2 body = (c, flags) -> {
            G.p_2 bodyComposer = (G.p_2) c;
            text(LocalizedStrings.format("upd_available_body", version), 14, null, bodyComposer);
            if (info.notes != null && !info.notes.isBlank()) {
                text(LocalizedStrings.lookup("upd_whats_new"), 14, E0.l_2.i, bodyComposer);
                text(info.notes, 13, null, bodyComposer);
            }
            return Unit.INSTANCE;
        };
        DialogsKt.AlertDialog(() -> {
                    onLater.c();
                    return Unit.INSTANCE;
                },
                button(onUpdate, -1587017436, AuthAndUpdateContent.defaultUpdateButton),
                textButton(onLater, 1024359810, AuthAndUpdateContent.laterButton),
                null, title("upd_available"), body, composer);
    }

    public static void UpdateDialogWithOption(AppVersionInfo info, boolean trackingOn, J3.a_2 onUpdate, J3.a_2 onApk, G.p_2 composer, int changed) {
        J3.e_2 body = (c, flags) -> {
            G.p_2 bodyComposer = (G.p_2) c;
            text(LocalizedStrings.lookup("upd_required_body"), 14, null, bodyComposer);
            if (trackingOn) {
                text(LocalizedStrings.lookup("upd_tracking_on"), 13, null, bodyComposer);
            }
            return Unit.INSTANCE;
        };
        // A required update has no way around it: dismissing does nothing.
        DialogsKt.AlertDialog(() -> Unit.INSTANCE,
                button(onUpdate, 746265933, AuthAndUpdateContent.updateButton),
                info.apkUrl != null ? button(onApk, -2061329104, AuthAndUpdateContent.apkButton) : null,
                null, title("upd_required_title"), body, composer);
    }

    private static J3.e_2 title(String key) {
        return (c, flags) -> {
            text(LocalizedStrings.lookup(key), 18, E0.l_2.i, (G.p_2) c);
            return Unit.INSTANCE;
        };
    }

    private static J3.e_2 button(J3.a_2 action, int key, AuthAndUpdateContent label) {
        return (c, flags) -> {
            E0_2.b(action, null, false, null, null, null, null, null, new O.b_2(key, label, false), (G.p_2) c, 805306368, 510);
            return Unit.INSTANCE;
        };
    }

    private static J3.e_2 textButton(J3.a_2 action, int key, AuthAndUpdateContent label) {
        return (c, flags) -> {
            E0_2.f(action, null, false, null, null, null, new O.b_2(key, label, false), (G.p_2) c, 805306368);
            return Unit.INSTANCE;
        };
    }

    private static void text(String value, int size, E0.l_2 weight, G.p_2 composer) {
        b1_2.b(value, null, 0L, i0.c_2.u(size), weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }
}
