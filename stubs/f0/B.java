/*
 * Stand-in for Compose's vector defaults under a minified name: a is the default path fill type
 * (PathFillType.NonZero, 0).
 */
package f0;

public final class B {
    public static final int a = 0;

    private B() {
    }
}
