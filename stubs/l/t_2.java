/*
 * Stand-in for Compose's AnimatedVisibilityScope under its minified name: the receiver of content
 * shown by AnimatedVisibility; a is the instance to pass (no animation runs).
 */
package l;

public final class t_2 {
    public static final t_2 a = new t_2();

    private t_2() {
    }
}
