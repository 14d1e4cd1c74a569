/*
 * Stand-in for kotlin.collections.CollectionsKt (listOfNotNull) under a readable name: the given
 * elements without the nulls, as a read-only list. Handed on to the real function.
 */
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List<Object> listOfNotNull(Object... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
