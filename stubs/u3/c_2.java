/*
 * Stand-in for AndroidX core's SoftwareKeyboardControllerCompat (before API 30) under a minified
 * name: the keyboard controller of a view.
 */
package u3;

import android.view.View;

public final class c_2 {
    public final View view;

    public c_2(View view) {
        this.view = view;
    }
}
