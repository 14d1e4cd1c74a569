/*
 * Stand-in for kotlin.text.StringsKt under a second readable name: the same members as
 * strings.StringUtils (trim, isBlank), inherited.
 */
package app.util;

public final class StringUtils extends strings.StringUtils {
    private StringUtils() {
    }
}
