/*
 * Stand-in for Compose's RoundedCornerShape(dp) under a minified name.
 */
package u;

public final class e_2 {
    private e_2() {
    }

    public static d_2 a(int radius) {
        return new d_2(radius);
    }
}
