/*
 * Stand-in for Compose Material 3's ColorScheme under its minified name: colour roles by token,
 * and O, the TopAppBar colours the code derives from them once and keeps here. No theme is
 * provided to the stand-in, so every role is Color.Unspecified (16) and callers use their own
 * colours.
 */
package D;

public final class N_2 {
    public final long[] roles;
    public i1_2 O;

    public N_2(long[] roles) {
        this.roles = roles;
    }
}
