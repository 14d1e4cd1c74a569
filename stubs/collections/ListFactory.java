/*
 * Stand-in for kotlin.collections.CollectionsKt (listOf) under a readable name: the given elements
 * as a read-only list. Handed on to the real function.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListFactory {
    private ListFactory() {
    }

    public static List<Object> listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
