/*
 * Stand-in for an R8 outline (shared string concatenation) under a readable name: join gives the
 * three texts one after the other, a null written as "null" as string templates do.
 * app.text.Texts inherits it; F0.q_2.j hands on to it.
 */
package text;

public class TextJoiner {
    protected TextJoiner() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
