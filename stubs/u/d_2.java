/*
 * Stand-in for Compose's RoundedCornerShape under its minified name: the corner radius in dp.
 */
package u;

public final class d_2 {
    public final float radius;

    public d_2(float radius) {
        this.radius = radius;
    }
}
