/*
 * Stand-in for Compose Material 3's Switch under a minified name: it puts a switch with its
 * checked state and onCheckedChange handler on the screen record. Bit 16 of defaults marks
 * enabled as left at its default (true).
 */
package androidx.compose.material3;

public final class a_2 {
    private a_2() {
    }

    public static void a(boolean checked, J3.c_2 onCheckedChange, Object thumbContent, boolean enabled,
            D.e1_2 colors, G.p_2 composer, int changed, int defaults) {
        screen.Screen.of(composer).toggle(checked, onCheckedChange, (defaults & 16) != 0 || enabled);
    }
}
