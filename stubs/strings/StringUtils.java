/*
 * Stand-in for kotlin.text.StringsKt under a readable name, still called by AlertKind (trim) and by
 * CommandCenter through app.util.StringUtils (isBlank); each hands on to the real function.
 */
package strings;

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
}
