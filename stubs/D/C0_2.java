/*
 * Stand-in for Compose Material 3's CircularProgressIndicator under its minified name: it puts a
 * "Progress" mark on the screen record.
 */
package D;

public final class C0_2 {
    private C0_2() {
    }

    public static void a(S.o_2 modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            G.p_2 composer, int changed) {
        screen.Screen.of(composer).icon("Progress");
    }
}
