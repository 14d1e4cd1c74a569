/*
 * Stand-in for OkHttp's shared request bodies under a readable name: EMPTY is OkHttp's own empty
 * request body (okhttp3.internal.Util.EMPTY_REQUEST), sent with a zero content length.
 */
package httpbody;

import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class RequestBodies {
    public static final RequestBody EMPTY = Util.EMPTY_REQUEST;

    private RequestBodies() {
    }
}
