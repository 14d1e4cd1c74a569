/*
 * Stand-in for the readable name of OkHttp's response (okhttp3.Response, a final class, so it is
 * held here): the status code as a field and close(), which closes the real response and its body.
 */
package httpclient;

import java.io.Closeable;

import okhttp3.Response;

public class HttpResponse implements Closeable {
    public final Response response;
    public final int code;

    public HttpResponse(Response response) {
        this.response = response;
        this.code = response.code();
    }

    @Override
    public void close() {
        this.response.close();
    }
}
