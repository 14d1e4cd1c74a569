/*
 * Stand-in for Compose's materializeModifier under its minified name: composed modifiers would be
 * resolved here; the stand-in modifiers are plain values, so the modifier is its own result.
 */
package S;

public final class a_2 {
    private a_2() {
    }

    public static o_2 c(G.p_2 composer, o_2 modifier) {
        return modifier;
    }
}
