/*
 * Stand-in for Compose's SizeKt under a minified name: a = fillMaxWidth, b = fillMaxSize,
 * d = height, i = size, l = width. Each gives the modifier with the element chained on.
 */
package androidx.compose.foundation.layout;

public final class c_2 {
    public static final FillElement a = new FillElement("Width", 1f);
    public static final FillElement b = new FillElement("Size", 1f);

    private c_2() {
    }

    public static S.o_2 d(S.o_2 modifier, float height) {
        return new S.k_2(modifier, "height", height);
    }

    public static S.o_2 i(S.o_2 modifier, float size) {
        return new S.k_2(modifier, "size", size);
    }

    public static S.o_2 l(float width) {
        return new S.k_2(S.l_2.a, "width", width);
    }
}
