/*
 * Stand-in for R8 outlines (shared string building) under a readable name: join is
 * text.TextJoiner.join (inherited); appendTail appends the last field and the closing text to a
 * toString builder and returns the built string, a null written as "null" as string templates do.
 */
package app.text;

public final class Texts extends text.TextJoiner {
    private Texts() {
    }

    public static String appendTail(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
