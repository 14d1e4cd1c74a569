/*
 * Stand-in for AndroidX Activity Compose's setContent under a minified name: sets the activity's
 * content root on its screen record (screen.Screen), which renders it.
 */
package d;

public final class f_2 {
    private f_2() {
    }

    public static void a(c.n_2 activity, O.b_2 content) {
        screen.Screen.show(activity, content);
    }
}
