/*
 * Stand-in for okhttp3.OkHttpClient's companion under the minified name the app.http files use:
 * D and C are OkHttp's default protocols and default connection specs.
 */
package app.http;

import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class q_2 {
    public static final List<Protocol> D = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
    public static final List<ConnectionSpec> C = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();

    private q_2() {
    }
}
