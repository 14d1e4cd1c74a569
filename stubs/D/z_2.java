/*
 * Stand-in for Compose Material 3's ButtonDefaults under its minified name: field a is the
 * default ContentPadding (24 dp across, 8 dp down) and a(...) is buttonColors.
 */
package D;

public final class z_2 {
    public static final r.J_2 a = new r.J_2(24f, 8f, 24f, 8f);

    private z_2() {
    }

    public static y_2 a(long containerColor, long contentColor, G.p_2 composer, int changed) {
        return new y_2(containerColor, contentColor);
    }
}
