/*
 * Stand-in for Jetpack Compose's Composer under its minified name. It is a plain composer with no
 * slot table: it never skips (B() is false), remembers nothing (K() always answers the empty
 * marker G.l_2.a, so every remembered click handler is built fresh), and keeps no groups or nodes,
 * so every content lambda it is handed runs and the screen code executes. What the content shows
 * goes to the screen record it belongs to (screen.Screen).
 */
package G;

import screen.Screen;

public class p_2 {
    private static final n0 NO_LOCALS = new n0();

    /** The screen record this composition writes into. */
    public final Screen screen;
    /** The compound key hash of the current group; no groups are kept, so it stays 0. */
    public int P;
    /** True while nodes are being inserted; this composer never reuses nodes. */
    public boolean O_3 = true;

    public p_2(Screen screen) {
        this.screen = screen;
    }

    /** getSkipping: never, so no body is skipped. */
    public boolean B() {
        return false;
    }

    // Group, node and slot bookkeeping: with no slot table, layout or nodes there is nothing to
    // keep, so the following calls only mark the shape of the content.

    /** skipToGroupEnd (unreachable while B() is false). */
    public void P() {
    }

    /** startReplaceGroup. */
    public void U(int key) {
    }

    /** end of a group (false) or of a node (true). */
    public void p(boolean isNode) {
    }

    /** startReusableNode. */
    public void Y() {
    }

    /** createNode: no layout nodes are made. */
    public void l(q0.n_2 factory) {
    }

    /** useNode. */
    public void h0() {
    }

    /** updateRememberedValue: nothing is remembered. */
    public void e0(Object value) {
    }

    /** startRestartGroup. */
    public p_2 W(int key) {
        return this;
    }

    /** endRestartGroup: no restart scopes are kept. */
    public t0_2 t() {
        return null;
    }

    /** currentCompositionLocalMap: nothing is provided. */
    public n0 m() {
        return NO_LOCALS;
    }

    /** rememberedValue: always the empty marker. */
    public Object K() {
        return l_2.a;
    }

    /** changedInstance: every instance counts as new. */
    public boolean h(Object value) {
        return true;
    }

    /** changed: every value counts as new. */
    public boolean f(Object value) {
        return true;
    }

    /** consume(CompositionLocal): nothing is provided, so the local's default. */
    public Object k(Object local) {
        return ((u0_2) local).a;
    }
}
