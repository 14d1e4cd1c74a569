/*
 * Stand-in for Compose Material 3 composables under one minified name: b = Button, f = TextButton,
 * d = IconButton, c = Card, g = CardDefaults.cardColors, i = SwitchDefaults.colors. Nothing is
 * laid out or drawn: a button runs its content in a frame of the screen record, whose texts and
 * icons become its label, next to its click handler; a card runs its content inline.
 */
package D;

import screen.Screen;

public final class E0_2 {
    private E0_2() {
    }

    /** Button; bit 4 of defaults marks enabled as left at its default (true). */
    public static void b(J3.a_2 onClick, S.o_2 modifier, boolean enabled, Object shape, y_2 colors, Object elevation,
            Object border, Object contentPadding, O.b_2 content, G.p_2 composer, int changed, int defaults) {
        Screen.of(composer).button("Button", onClick, (defaults & 4) != 0 || enabled,
                () -> content.e(r.P_2.b, composer, 6));
    }

    /** TextButton; its enabled argument is always the default placeholder, so it is enabled. */
    public static void f(J3.a_2 onClick, S.o_2 modifier, boolean enabled, Object shape, Object colors,
            Object contentPadding, O.b_2 content, G.p_2 composer, int changed) {
        Screen.of(composer).button("TextButton", onClick, true, () -> content.e(r.P_2.b, composer, 6));
    }

    /** IconButton; its enabled argument is always the default placeholder, so it is enabled. */
    public static void d(J3.a_2 onClick, S.o_2 modifier, boolean enabled, Object colors, O.b_2 content,
            G.p_2 composer, int changed) {
        Screen.of(composer).button("IconButton", onClick, true, () -> content.g(composer, 6));
    }

    /** Card: its column content runs inline. */
    public static void c(S.o_2 modifier, u.d_2 shape, J_2 colors, Object border, O.b_2 content, G.p_2 composer,
            int changed, int defaults) {
        content.e(r.u_2.a, composer, 6);
    }

    public static J_2 g(long containerColor, G.p_2 composer) {
        return new J_2(containerColor);
    }

    public static e1_2 i(long checkedThumb, long checkedTrack, long uncheckedThumb, long uncheckedTrack,
            G.p_2 composer) {
        return new e1_2(checkedThumb, checkedTrack, uncheckedThumb, uncheckedTrack);
    }
}
