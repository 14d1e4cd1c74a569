/*
 * Click action of the status card's "GPS is off" button: opens the system's location settings so
 * the driver can turn location on. A device with no such page only logs.
 */
package app.schedule.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import kotlin.Unit;

public final class ContextAction implements J3.a_2 {
    public final int kind;
    public final Context context;

    public ContextAction(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object c() {
        try {
            this.context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Log.w("LocationService", "no location settings page: " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
