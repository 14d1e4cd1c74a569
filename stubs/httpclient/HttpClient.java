/*
 * Stand-in for the readable name of OkHttp's client (okhttp3.OkHttpClient), which it is: the
 * client is built from the project's HttpClientConfig, so every default that file sets up
 * (dispatcher, connection pool, event listener factory, authenticators, DNS, cookie jar, socket
 * factory, protocols, connection specs, hostname verifier, timeouts and the retry flag) is the
 * one the real client runs with.
 */
package httpclient;

import app.http.HttpClientConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {

    public HttpClient(HttpClientConfig config) {
        super(builderOf(config));
    }

    /**
     * HttpClientConfig's field names swap the dispatcher and the connection pool, and call the
     * event listener factory routeDatabase and the authenticators and DNS connection specs; each
     * value goes to the builder slot its type belongs to.
     */
    private static OkHttpClient.Builder builderOf(HttpClientConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dispatcher(config.connectionPool.dispatcher)
                .connectionPool(((g4.l_2) config.dispatcher.value).pool)
                .eventListenerFactory(config.routeDatabase)
                .retryOnConnectionFailure(config.retryOnFailure)
                .authenticator(config.defaultConnectionSpec)
                .followRedirects(config.followRedirects)
                .followSslRedirects(config.followSslRedirects)
                .cookieJar(config.cookieJar)
                .dns(config.modernTlsSpec)
                .proxyAuthenticator(config.cleartextSpec)
                .socketFactory(config.socketFactory)
                .connectionSpecs(config.connectionSpecList)
                .protocols(config.protocols)
                .hostnameVerifier(config.certificatePinner)
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);
        builder.interceptors().addAll(config.interceptors);
        builder.networkInterceptors().addAll(config.networkInterceptors);
        return builder;
    }
}
