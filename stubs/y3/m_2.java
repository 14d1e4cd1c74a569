/*
 * Stand-in for kotlin.collections.ArraysKt under its minified name. K = asList(array), what
 * listOf(vararg) gives for the array the caller built.
 */
package y3;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class m_2 {
    private m_2() {
    }

    public static List<Object> K(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
