/*
 * Stand-in for Compose Material 3 TopAppBar tokens under a minified name: a is the container
 * height in dp; b, d, e and f are the colour-role tokens of the title, the navigation icon, the
 * scrolled container and the actions.
 */
package F;

public final class o_2 {
    public static final float a = 64f;
    public static final int b = 26;
    public static final int d = 27;
    public static final int e = 36;
    public static final int f = 28;

    private o_2() {
    }
}
