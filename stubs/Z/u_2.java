/*
 * Stand-in for Compose's Color value class under its minified name: a holds the packed colour;
 * the static fields are Color.Black (b) and Color.White (c, g); c(color, alpha) is
 * color.copy(alpha).
 */
package Z;

public final class u_2 {
    public static final long b = N_2.d(0xFF000000L);
    public static final long c = N_2.d(0xFFFFFFFFL);
    public static final long g = N_2.d(0xFFFFFFFFL);

    public final long a;

    public u_2(long value) {
        this.a = value;
    }

    public static long c(long color, float alpha) {
        long argb = color >>> 32;
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return N_2.d((argb & 0x00FFFFFFL) | (a << 24));
    }
}
