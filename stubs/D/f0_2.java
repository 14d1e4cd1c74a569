/*
 * Stand-in for Compose Material 3's Icon under its minified name: it puts the vector's name on
 * the screen record.
 */
package D;

public final class f0_2 {
    private f0_2() {
    }

    public static void a(f0.e_2 imageVector, Object contentDescription, S.o_2 modifier, long tint, G.p_2 composer,
            int changed, int defaults) {
        screen.Screen.of(composer).icon(imageVector.a);
    }
}
