/*
 * Per-thread formatter holder under a minified name (BusLocation.DATE_FORMAT). SimpleDateFormat
 * is not thread-safe, so each thread gets its own instance through ThreadLocal. The int is the
 * holder's kind; kind 3 is the one the code uses: the ISO-8601 local timestamp
 * yyyy-MM-dd'T'HH:mm:ss in the device's time zone.
 */
package K2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class b_2 extends ThreadLocal<Object> {
    public static final String ISO_LOCAL_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    public final int kind;

    public b_2(int kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("unknown formatter kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new SimpleDateFormat(ISO_LOCAL_PATTERN, Locale.US);
    }
}
