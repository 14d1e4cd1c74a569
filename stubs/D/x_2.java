/*
 * Stand-in for Compose Material 3's TopAppBar under its minified name: it shows the title, then
 * runs the navigation icon.
 */
package D;

public final class x_2 {
    private x_2() {
    }

    public static void b(O.b_2 title, S.o_2 modifier, O.b_2 navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, i1_2 colors, G.p_2 composer, int changed) {
        title.g(composer, 6);
        navigationIcon.g(composer, 6);
    }
}
