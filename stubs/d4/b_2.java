/*
 * Stand-in for okhttp3.internal.Util (merged static helpers) under its minified name. Each member
 * hands on to OkHttp: b = checkDuration in seconds (returns milliseconds), d = closeQuietly,
 * r = readBomAsCharset.
 */
package d4;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

import p4.h_2;

public final class b_2 {
    private b_2() {
    }

    public static int b(long seconds) {
        return Util.checkDuration("timeout", seconds, TimeUnit.SECONDS);
    }

    public static void d(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    public static Charset r(h_2 source, Charset fallback) throws IOException {
        return Util.readBomAsCharset(source.source, fallback);
    }
}
