/*
 * Stand-in for the readable name of OkHttp's call (okhttp3.internal.connection.RealCall): one
 * request on one client, run synchronously over the network by execute().
 */
package httpcall;

import httpclient.HttpClient;
import httpclient.HttpResponse;
import httpmodel.HttpRequest;

import java.io.IOException;

import okhttp3.Call;

public class HttpCall {
    public final Call call;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.call = client.newCall(request.request);
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(this.call.execute());
    }
}
