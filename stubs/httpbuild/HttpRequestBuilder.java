/*
 * Stand-in for the readable name of OkHttp's request builder (okhttp3.Request.Builder, a final
 * class, so it is held here): url, method, header and build hand on to it.
 */
package httpbuild;

import httpmodel.HttpRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequestBuilder {
    public final Request.Builder builder = new Request.Builder();

    public HttpRequestBuilder url(String url) {
        this.builder.url(url);
        return this;
    }

    public HttpRequestBuilder method(String method, RequestBody body) {
        this.builder.method(method, body);
        return this;
    }

    public HttpRequestBuilder header(String name, String value) {
        this.builder.header(name, value);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(this.builder.build());
    }
}
