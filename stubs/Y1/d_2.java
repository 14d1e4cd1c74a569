/*
 * Minified library name (a creation context: an application context with a wall clock and a
 * monotonic clock), kept because app.driver.MultiTypeHolder's get() (kind 9) builds it from a
 * context, a j3.e_2 and an l2.g. A compile stand-in holding the three; no job reaches it.
 */
package Y1;

import android.content.Context;

public class d_2 {
    public final Context context;
    public final Object wallClock;
    public final Object monotonicClock;

    public d_2(Context context, Object wallClock, Object monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
