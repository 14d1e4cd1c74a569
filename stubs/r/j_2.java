/*
 * Stand-in for Compose's Arrangement under its minified name: a = Start and c = Top, children
 * packed with no gap.
 */
package r;

public final class j_2 {
    public static final b_2 a = new g(0f);
    public static final i_2 c = new g(0f);

    private j_2() {
    }
}
