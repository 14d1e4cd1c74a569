/*
 * Stand-in for okhttp3.internal.tls.OkHostnameVerifier under its minified name: a is the verifier
 * OkHttp checks TLS host names with, and verify hands on to it.
 */
package o4;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

public final class c_2 implements HostnameVerifier {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(host, session);
    }
}
