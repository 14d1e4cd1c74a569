/*
 * Stand-in for helpers the build merged under one minified name: a_3 is the cached
 * AutoMirrored.Filled.Logout vector (Compose icons), u makes an async Handler on a looper
 * (HandlerCompat.createAsync, handed on to the framework).
 */
package I1;

import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public static f0.e_2 a_3;

    private f_2() {
    }

    public static Object u(Looper looper) {
        return Handler.createAsync(looper);
    }
}
