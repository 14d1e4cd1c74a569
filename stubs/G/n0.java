/*
 * Stand-in for Jetpack Compose's CompositionLocalMap under its minified name: the map of provided
 * composition locals that the composer hands to new layout nodes. The stand-in composer provides
 * none, so it carries nothing.
 */
package G;

public final class n0 {
}
