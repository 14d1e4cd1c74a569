/*
 * Stand-in for the build's outlined data-class hash step under a minified name:
 * (acc + Boolean.hashCode(value)) * multiplier.
 */
package l;

public final class S_2 {
    private S_2() {
    }

    public static int b(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
