/*
 * Stand-in for an R8 outline (shared string concatenation) under a readable name: join gives the
 * three texts one after the other, a null written as "null" as string templates do.
 */
package text;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
