/*
 * Stand-in for kotlin.collections.SetsKt under its minified name. L = setOf(vararg elements),
 * handed on to the real setOf (an insertion-ordered read-only set).
 */
package y3;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class y_2 {
    private y_2() {
    }

    public static Set<Object> L(Object... elements) {
        return SetsKt.setOf(elements);
    }
}
