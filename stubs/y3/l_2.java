/*
 * Stand-in for kotlin.collections.CollectionsKt under its minified name. W = firstOrNull(list),
 * j0 = sorted(iterable), c0 = joinToString with R8's default mask (see
 * collections.CollectionUtils.joinToString); each hands on to the real function.
 */
package y3;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    public static Object W(List<?> list) {
        return CollectionsKt.firstOrNull(list);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<Object> j0(Iterable<?> iterable) {
        return CollectionsKt.sorted((Iterable) iterable);
    }

    public static String c0(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
                            CharSequence postfix, Function1<Object, ? extends CharSequence> transform, int mask) {
        return collections.CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
