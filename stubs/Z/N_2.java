/*
 * Stand-in for Compose's Color(Long) under a minified name: an 0xAARRGGBB value packed into the
 * upper 32 bits of the colour long, as Compose packs sRGB colours.
 */
package Z;

public final class N_2 {
    private N_2() {
    }

    public static long d(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
