/*
 * Stand-in for kotlin.collections.CollectionsKt under a readable name; each member hands on to the
 * real function. getOrNull and takeLast take the count or index first (R8's argument order).
 * joinToString is the shrunk joinToString$default: the mask marks the arguments left at their
 * defaults (1 separator ", ", 2 prefix "", 4 postfix "", 8 limit -1, 16 truncated "...",
 * 32 transform null); limit and truncated are always the defaults.
 */
package collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static Object getOrNull(int index, List<?> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Set<Object> toSet(Iterable<?> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static Object first(Iterable<?> iterable) {
        return CollectionsKt.first(iterable);
    }

    public static List<Object> toMutableList(Collection<?> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static List<Object> takeLast(int count, List<?> list) {
        return CollectionsKt.takeLast(list, count);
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
