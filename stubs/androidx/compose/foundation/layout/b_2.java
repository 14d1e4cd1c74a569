/*
 * Stand-in for Compose's PaddingKt under a minified name: d = padding(PaddingValues),
 * e = padding(all). Each gives the modifier with the element chained on.
 */
package androidx.compose.foundation.layout;

public final class b_2 {
    private b_2() {
    }

    public static S.o_2 d(S.o_2 modifier, r.J_2 padding) {
        return new S.k_2(modifier, "padding", padding);
    }

    public static S.o_2 e(S.o_2 modifier, float all) {
        return new S.k_2(modifier, "padding", all);
    }
}
