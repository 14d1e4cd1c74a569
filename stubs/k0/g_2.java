/*
 * Stand-in for Compose's pointer id vector under a minified name: a is how many ids it holds.
 */
package k0;

public final class g_2 {
    public int a;
}
