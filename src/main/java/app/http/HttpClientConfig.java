/*
 * Builds a fixed set of client defaults when constructed: a new dispatcher, connection pool and
 * empty interceptor lists, the event listener factory, redirect flags that are always on, three
 * TLS specs taken from b_2 constants, and the default socket factory, protocol list, spec list,
 * host name verifier and cookie jar. All three timeouts start at 10000, and the connect and read
 * timeouts are changed later only through the two setters, which pass the count through
 * Util.checkDuration.
 */
package app.http;

import app.driver.MultiTypeHolder;

import app.http.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.internal.Util;
import okhttp3.internal.tls.OkHostnameVerifier;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default settings for an HTTP client: dispatcher, interceptors, redirect flags, socket factory
 * and timeouts. Only the connect and read timeouts can be changed after construction.
 */
public final class HttpClientConfig {
    public final Dispatcher dispatcher = new Dispatcher();
    public final MultiTypeHolder connectionPool = new MultiTypeHolder(14);
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public final EventListener.Factory eventListenerFactory = Util.asFactory(EventListener.NONE);
    public boolean retryOnFailure = true;
    public final boolean followRedirects = true;
    public final boolean followSslRedirects = true;
    public final b_2 defaultConnectionSpec = b_2.a;
    public final b_2 modernTlsSpec = b_2.b;
    public final b_2 compatibleTlsSpec = b_2.c;
    /**
     * This is the same b_2 instance as defaultConnectionSpec, not a separate spec.
     */
    public final b_2 cleartextSpec = defaultConnectionSpec;
    public final SocketFactory socketFactory;
    public final List protocols;
    public final List connectionSpecList;
    public final OkHostnameVerifier hostnameVerifier;
    public final CookieJar cookieJar;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public HttpClientConfig() {
        SocketFactory socketFactory = SocketFactory.getDefault();
        Intrinsics.checkNotNullExpressionValue(socketFactory, "getDefault()");
        this.socketFactory = socketFactory;
        this.protocols = Util.immutableListOf(Protocol.HTTP_2, Protocol.HTTP_1_1);
        this.connectionSpecList = Util.immutableListOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT);
        this.hostnameVerifier = OkHostnameVerifier.INSTANCE;
        this.cookieJar = CookieJar.NO_COOKIES;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        // writeTimeout has no setter here, so it keeps this value for the life of the object.
        this.writeTimeout = 10000;
    }

    /** Sets the connect timeout to ten seconds. */
    public final void resetConnectTimeout() {
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Util.checkDuration turns the count of units into milliseconds.
        this.connectTimeout = Util.checkDuration("timeout", 10L, unit);
    }

    /** Sets the read timeout, given in seconds. */
    public final void setReadTimeout(long value) {
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.readTimeout = Util.checkDuration("timeout", value, unit);
    }
}
