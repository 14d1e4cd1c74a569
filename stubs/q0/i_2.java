/*
 * Stand-in for Compose's ComposeUiNode.Companion under its minified name: b is the node
 * constructor, c/d/e/f the setters of modifier, composition locals, measure policy and
 * composite key hash.
 */
package q0;

public final class i_2 {
    public static final n_2 b = new n_2();
    public static final h_2 c = new h_2("modifier");
    public static final h_2 d = new h_2("compositionLocals");
    public static final h_2 e = new h_2("measurePolicy");
    public static final h_2 f = new h_2("compositeKeyHash");

    private i_2() {
    }
}
