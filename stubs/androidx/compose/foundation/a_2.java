/*
 * Stand-in for Compose's background(brush) modifier under a minified name: the modifier with the
 * brush chained on (nothing is drawn).
 */
package androidx.compose.foundation;

public final class a_2 {
    private a_2() {
    }

    public static S.o_2 a(S.o_2 modifier, Z.p_2 brush) {
        return new S.k_2(modifier, "background", brush);
    }
}
