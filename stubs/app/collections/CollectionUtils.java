/*
 * Stand-in for kotlin.collections.CollectionsKt under a second readable name: the same members as
 * collections.CollectionUtils (first, joinToString, toMutableList, takeLast, ...), inherited.
 */
package app.collections;

public final class CollectionUtils extends collections.CollectionUtils {
    private CollectionUtils() {
    }
}
