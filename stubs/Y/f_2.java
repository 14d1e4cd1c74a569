/*
 * Stand-in for Compose's Size accessors under a minified name: d = width, b = height of a Size
 * packed in a long.
 */
package Y;

public final class f_2 {
    private f_2() {
    }

    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
