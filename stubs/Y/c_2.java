/*
 * Stand-in for Compose's Offset accessors under a minified name: d = x, e = y of an Offset packed
 * in a long.
 */
package Y;

public final class c_2 {
    private c_2() {
    }

    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
