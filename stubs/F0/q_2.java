/*
 * Stand-in for outlined helpers under one minified name: t is Compose's "set composite key hash"
 * on the node being built (no nodes exist in the stand-in); j and m are the build's string
 * concatenation outlines, app.text.Texts.join and appendTail.
 */
package F0;

public final class q_2 {
    private q_2() {
    }

    public static void t(int hash, G.p_2 composer, int key, q0.h_2 setter) {
        composer.P = hash;
    }

    public static String j(String first, String second, String third) {
        return app.text.Texts.join(first, second, third);
    }

    public static String m(StringBuilder builder, String value, String tail) {
        return app.text.Texts.appendTail(builder, value, tail);
    }
}
