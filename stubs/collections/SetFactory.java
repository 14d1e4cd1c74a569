/*
 * Stand-in for kotlin.collections.SetsKt (setOf) under a readable name: the given elements as an
 * insertion-ordered read-only set. Handed on to the real function.
 */
package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetFactory {
    private SetFactory() {
    }

    public static Set<Object> setOf(Object... elements) {
        return SetsKt.setOf(elements);
    }
}
