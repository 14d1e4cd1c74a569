/*
 * Stand-in for okhttp3.OkHttpClient.Builder under its minified name. It is the project's
 * HttpClientConfig (the same builder, decompiled under a readable name) with the short names its
 * callers use: a() sets the connect timeout to ten seconds, b(n) the read timeout in seconds, t is
 * the write timeout in milliseconds and f the retry-on-connection-failure flag. c4.q_2 builds the
 * real client from it.
 */
package c4;

import app.http.HttpClientConfig;

public final class p_2 extends HttpClientConfig {
    /** The write timeout in milliseconds: HttpClientConfig.writeTimeout. */
    public int t = this.writeTimeout;
    /** Retry on connection failure: HttpClientConfig.retryOnFailure. */
    public boolean f = this.retryOnFailure;

    public final void a() {
        resetConnectTimeout();
    }

    public final void b(long seconds) {
        setReadTimeout(seconds);
    }

    /** Carries t and f into the readable fields the client is built from. */
    final HttpClientConfig settled() {
        this.writeTimeout = this.t;
        this.retryOnFailure = this.f;
        return this;
    }
}
