/*
 * Stand-in for okhttp3.Dispatcher (a final class, so it is held here) under its minified name: the
 * real dispatcher that runs a client's calls.
 */
package I1;

import okhttp3.Dispatcher;

public final class i_2 {
    public final Dispatcher dispatcher = new Dispatcher();
}
