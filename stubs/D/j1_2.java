/*
 * Stand-in for Compose Material 3's TopAppBarDefaults under its minified name: a is the bar
 * height in dp.
 */
package D;

public final class j1_2 {
    public static final float a = 64f;

    private j1_2() {
    }
}
