/*
 * Stand-in for AndroidX Navigation's NavOptions: what to pop before navigating (up to the
 * destination id, or -1 for nothing; inclusive pops that one too) and single-top launching.
 */
package androidx.navigation;

public final class NavOptions {
    public final int popUpToId;
    public final boolean popUpToInclusive;
    public final boolean launchSingleTop;

    public NavOptions(int popUpToId, boolean popUpToInclusive, boolean launchSingleTop) {
        this.popUpToId = popUpToId;
        this.popUpToInclusive = popUpToInclusive;
        this.launchSingleTop = launchSingleTop;
    }
}
