/*
 * Stand-in for helpers the build merged under one minified name: M = windowInsetsPadding and
 * F = WindowInsets.systemBars (Compose; the stand-in has no system bars, so no room is taken),
 * c = the cached Lock icon, a = Size(width, height) packed in a long.
 */
package u2;

public final class a_2 {
    /** The Filled.Lock vector, built on first use by the login form. */
    public static f0.e_2 c;

    private a_2() {
    }

    public static S.o_2 M(S.o_2 modifier, r.R_2 insets) {
        return new S.k_2(modifier, "windowInsetsPadding", insets);
    }

    public static r.R_2 F(G.p_2 composer) {
        return new r.R_2(0, 0, 0, 0);
    }

    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
