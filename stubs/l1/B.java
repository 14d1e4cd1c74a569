/*
 * Stand-in for Compose Navigation's NavHostController under a minified name: the
 * androidx.navigation.NavController stand-in the screens keep.
 */
package l1;

import android.content.Context;

public class B extends androidx.navigation.NavController {
    public B(Context context) {
        super(context);
    }
}
