/*
 * Stand-in for kotlin.text.StringsKt (toIntOrNull) under its minified name: I gives the int the
 * text spells, or null when it is no decimal int.
 */
package S3;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static Integer I(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
