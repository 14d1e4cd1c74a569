/*
 * Stand-in for kotlin.text.StringsKt under a readable name: trim, isBlank and split on single
 * characters, each handed on to the real function (split keeps empty pieces, no limit).
 */
package strings;

import java.util.List;

import kotlin.text.StringsKt;

public class StringUtils {
    protected StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
