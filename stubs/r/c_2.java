/*
 * Stand-in for Compose's Spacer under its minified name. A spacer only takes room in the layout,
 * and the stand-in lays nothing out, so it shows nothing.
 */
package r;

public final class c_2 {
    private c_2() {
    }

    public static void a(G.p_2 composer, S.o_2 modifier) {
    }
}
