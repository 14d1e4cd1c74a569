/*
 * Stand-in for kotlin.text.StringsKt (toIntOrNull, toLongOrNull) under a readable name: the number
 * the text spells in decimal, or null when it spells none. Handed on to the real functions.
 */
package strings;

import kotlin.text.StringsKt;

public final class NumberParsing {
    private NumberParsing() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
