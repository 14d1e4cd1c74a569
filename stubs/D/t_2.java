/*
 * Stand-in for the Compose restart lambda under its minified name: composes a view's content
 * again (r0.a_2.a) with the caller's changed flags marked as forced.
 */
package D;

public final class t_2 implements J3.e_2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public t_2(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object g(Object composer, Object ignored) {
        ((r0.a_2) target).a(G.d_2.U(changed | 1), (G.p_2) composer);
        return kotlin.Unit.INSTANCE;
    }
}
