/*
 * Stand-in for Compose's columnMeasurePolicy under its minified name: the policy of a column with
 * the given arrangement and alignment (kept as values; nothing is measured).
 */
package r;

public final class r_2 {
    private r_2() {
    }

    public static t_2 a(i_2 arrangement, S.d_2 alignment, G.p_2 composer, int changed) {
        return new t_2(arrangement, alignment);
    }
}
