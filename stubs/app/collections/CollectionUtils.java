/*
 * Stand-in for kotlin.collections.CollectionsKt under a second readable name: the same member as
 * collections.CollectionUtils (joinToString), inherited.
 */
package app.collections;

public final class CollectionUtils extends collections.CollectionUtils {
    private CollectionUtils() {
    }
}
