/*
 * Stand-in for Compose Material 3's Text under its minified name: it puts the text on the screen
 * record (style arguments are not drawn).
 */
package D;

public final class b1_2 {
    private b1_2() {
    }

    public static void b(String text, S.o_2 modifier, long color, long fontSize, E0.l_2 fontWeight, long letterSpacing,
            K0.i_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, G.p_2 composer, int changed, int changed1, int defaults) {
        screen.Screen.of(composer).text(text);
    }
}
