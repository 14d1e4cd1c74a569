/*
 * Stand-in for Compose's TextRange.collapsed under a minified name: start == end of a TextRange
 * packed in a long.
 */
package z0;

public final class G_2 {
    private G_2() {
    }

    public static boolean b(long range) {
        return (int) (range >>> 32) == (int) range;
    }
}
