/*
 * Stand-in for the readable name of OkHttp's request (okhttp3.Request, a final class, so it is
 * held here), as built by HttpRequestBuilder and run by HttpCall.
 */
package httpmodel;

import okhttp3.Request;

public class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }
}
