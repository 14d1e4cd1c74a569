/*
 * Stand-in for R8 outlines (shared string building) under a readable name: join gives the three
 * texts one after the other; appendTail appends the last field and the closing text to a
 * toString builder and returns the built string. A null is written as "null", as string
 * templates do.
 */
package app.text;

public final class Texts {
    private Texts() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendTail(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
