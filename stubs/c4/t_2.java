/*
 * Stand-in for okhttp3.Response under its minified name: g is the status code and j the body
 * (null when the response has none), over the real response held by httpclient.HttpResponse.
 */
package c4;

import httpclient.HttpResponse;

import okhttp3.Response;

public final class t_2 extends HttpResponse {
    public final int g;
    public final v_2 j;

    public t_2(Response response) {
        super(response);
        this.g = this.code;
        this.j = response.body() == null ? null : new v_2(response.body());
    }
}
