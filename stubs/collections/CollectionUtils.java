/*
 * Stand-in for kotlin.collections.CollectionsKt under a readable name, still called by
 * CommandCenter through app.collections.CollectionUtils. joinToString is the shrunk
 * joinToString$default: the mask marks the arguments left at their defaults (1 separator ", ",
 * 2 prefix "", 4 postfix "", 8 limit -1, 16 truncated "...", 32 transform null); limit and
 * truncated are always the defaults.
 */
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1<Object, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
