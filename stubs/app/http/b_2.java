/*
 * Stand-in for OkHttp's stateless default collaborators, which R8 merged into one class under the
 * minified name the app.http files use. Each instance plays one role and hands on to OkHttp's own
 * object: a = Authenticator.NONE (answers no challenge), b = Dns.SYSTEM (the system resolver),
 * c = Authenticator.JAVA_NET_AUTHENTICATOR.
 */
package app.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class b_2 implements Authenticator, Dns {
    public static final b_2 a = new b_2(Authenticator.NONE, null);
    public static final b_2 b = new b_2(null, Dns.SYSTEM);
    public static final b_2 c = new b_2(Authenticator.JAVA_NET_AUTHENTICATOR, null);

    private final Authenticator authenticator;
    private final Dns dns;

    private b_2(Authenticator authenticator, Dns dns) {
        this.authenticator = authenticator;
        this.dns = dns;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        return this.authenticator.authenticate(route, response);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return this.dns.lookup(hostname);
    }
}
