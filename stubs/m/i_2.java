/*
 * Stand-in for the build's outlined hash helpers under a minified name:
 * c = (acc + Integer.hashCode(value)) * multiplier (app.hash.HashUtils.combine), e = the hash of
 * one int.
 */
package m;

public final class i_2 {
    private i_2() {
    }

    public static int c(int value, int acc, int multiplier) {
        return app.hash.HashUtils.combine(value, acc, multiplier);
    }

    public static int e(int value) {
        return Integer.hashCode(value);
    }
}
