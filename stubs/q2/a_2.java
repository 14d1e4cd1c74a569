/*
 * Minified library name (a Play services binder proxy: the remote binder in c and its interface
 * token in d), kept because app.driver.MultiTypeHolder.a sends a request through one. A compile
 * stand-in; no job reaches it.
 */
package q2;

import android.os.IBinder;

public class a_2 {
    public final IBinder c;
    public final String d;

    public a_2(IBinder c, String d) {
        this.c = c;
        this.d = d;
    }
}
