/*
 * Stand-in for Compose's RowScope under its minified name: the receiver of row-shaped content
 * (button labels); b is the instance the stand-ins pass, and a() is Modifier.weight(1f).
 */
package r;

public final class P_2 {
    public static final P_2 b = new P_2();

    private P_2() {
    }

    public static S.o_2 a() {
        return new S.k_2(S.l_2.a, "weight", 1f);
    }
}
