/*
 * Stand-in for okhttp3.internal.connection.RealCall under its minified name: c() executes the
 * request on the client over the network and returns the response as a c4.t_2.
 */
package g4;

import httpcall.HttpCall;
import httpmodel.HttpRequest;

import java.io.IOException;

public final class h_2 extends HttpCall {

    public h_2(c4.q_2 client, HttpRequest request) {
        super(client, request);
    }

    public final c4.t_2 c() throws IOException {
        return new c4.t_2(this.call.execute());
    }
}
