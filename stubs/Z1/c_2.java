/*
 * Minified library name (a holder of the application context that a provider builds from), kept
 * because app.driver.MultiTypeHolder's get() (kind 9) reads its context from d. A compile stand-in;
 * no job reaches it.
 */
package Z1;

import android.content.Context;

public class c_2 {
    public final Object d;

    public c_2(Context context) {
        this.d = context;
    }
}
