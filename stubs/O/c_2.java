/*
 * Stand-in for Compose's rememberComposableLambda under its minified name: with nothing
 * remembered, each call wraps the block afresh.
 */
package O;

public final class c_2 {
    private c_2() {
    }

    public static b_2 c(int key, Object block, G.p_2 composer) {
        return new b_2(key, block, true);
    }
}
