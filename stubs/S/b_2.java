/*
 * Stand-in for Compose's Alignment constants under a minified name: n = CenterVertically,
 * p = Start, q = CenterHorizontally (bias -1 start, 0 centre, 1 end).
 */
package S;

public final class b_2 {
    public static final f_2 n = new f_2(0f);
    public static final d_2 p = new d_2(-1f);
    public static final d_2 q = new d_2(0f);

    private b_2() {
    }
}
