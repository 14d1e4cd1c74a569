/*
 * Stand-in for kotlin.collections.EmptyList under its minified name: d is the shared empty
 * read-only list that kotlin's emptyList() returns.
 */
package y3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class t_2 {
    public static final List<Object> d = CollectionsKt.emptyList();

    private t_2() {
    }
}
