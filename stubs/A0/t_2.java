/*
 * Stand-in for okhttp3.Request.Builder under its minified name, with the short names its callers
 * use: u = url, t = method, j = header, l = build.
 */
package A0;

import httpbuild.HttpRequestBuilder;
import httpmodel.HttpRequest;

import okhttp3.RequestBody;

public final class t_2 extends HttpRequestBuilder {

    public final void u(String url) {
        url(url);
    }

    public final void t(String method, RequestBody body) {
        method(method, body);
    }

    public final void j(String name, String value) {
        header(name, value);
    }

    public final HttpRequest l() {
        return build();
    }
}
