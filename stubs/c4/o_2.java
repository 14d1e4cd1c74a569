/*
 * Stand-in for okhttp3.MediaType under its minified name; the same class as app.http.o_2 (k4.l_2.F
 * makes one from OkHttp's MediaType.get).
 */
package c4;

import okhttp3.MediaType;

public final class o_2 extends app.http.o_2 {

    public o_2(MediaType mediaType) {
        super(mediaType);
    }
}
