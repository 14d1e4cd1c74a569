/*
 * Stand-in for kotlin.text.StringsKt under its minified name, still called on lines that also
 * carry the OkHttp/JSON stand-ins. f0 = take (R8 put the count first), R = isBlank; each hands on
 * to the real function.
 */
package S3;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    public static String f0(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static boolean R(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
