/*
 * Minified library name (AndroidX core's soft-keyboard controller for API 30 and above), kept
 * because app.driver.MultiTypeHolder's View constructor (kind 11) builds it. A compile stand-in: it
 * holds the view whose window's keyboard it would control, in f. No job reaches it.
 */
package Z0;

import android.view.View;

public class i_2 {
    public View f;

    public i_2(View view) {
        this.f = view;
    }
}
