/*
 * Stand-in for androidx.profileinstaller.ProfileInstallReceiver (AndroidX profileinstaller, not
 * served by a registry the build uses). The library answers the "install profile" broadcast by
 * writing the app's baseline profile (assets/dexopt/baseline.prof) for the ART runtime, and reports
 * the outcome through a diagnostics callback that stores it as this receiver's result code; in this
 * app that callback is app.driver.MultiTypeHolder (its l(code, data)). There is no ART runtime to
 * take a profile here: a missing profile is reported as RESULT_BASELINE_PROFILE_NOT_FOUND (6), a
 * present one as RESULT_UNSUPPORTED_ART_VERSION (3).
 */
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;

import app.driver.MultiTypeHolder;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";
    private static final String PROFILE_ASSET = "dexopt/baseline.prof";
    private static final int RESULT_UNSUPPORTED_ART_VERSION = 3;
    private static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            return;
        }
        MultiTypeHolder diagnostics = new MultiTypeHolder(0, this);
        try (InputStream profile = context.getAssets().open(PROFILE_ASSET)) {
            diagnostics.l(RESULT_UNSUPPORTED_ART_VERSION, null);
        } catch (IOException e) {
            diagnostics.l(RESULT_BASELINE_PROFILE_NOT_FOUND, e);
        }
    }
}
