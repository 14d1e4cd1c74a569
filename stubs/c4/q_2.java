/*
 * Stand-in for okhttp3.OkHttpClient under its minified name: the real client (httpclient.HttpClient)
 * built from a c4.p_2 builder.
 */
package c4;

import httpclient.HttpClient;

public final class q_2 extends HttpClient {

    public q_2(p_2 builder) {
        super(builder.settled());
    }
}
