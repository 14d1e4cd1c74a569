/*
 * Stand-in for the ComponentActivity lambda that the menu host runs when its menu providers
 * change, under a minified name: it invalidates the activity's options menu.
 */
package c;

import android.app.Activity;

public final class d_2 implements Runnable {
    public final Activity activity;

    public d_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.invalidateOptionsMenu();
    }
}
