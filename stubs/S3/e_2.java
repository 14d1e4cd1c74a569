/*
 * Stand-in for kotlin.text.StringsKt under its minified name. f0 = take (R8 put the count first),
 * R = isBlank, g0 = trim, Y = split on single characters; each hands on to the real function.
 */
package S3;

import java.util.List;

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

    public static CharSequence g0(String text) {
        return StringsKt.trim(text);
    }

    public static List<String> Y(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
