/*
 * Stand-in for Compose's rowMeasurePolicy under its minified name: the policy of a row with the
 * given arrangement and alignment (kept as values; nothing is measured).
 */
package r;

public final class N_2 {
    private N_2() {
    }

    public static O_2 a(b_2 arrangement, S.f_2 alignment, G.p_2 composer, int changed) {
        return new O_2(arrangement, alignment);
    }
}
