/*
 * Stand-in for Compose's WindowInsets: the room system bars take at each edge, in px. The
 * stand-in has no window decor, so the insets it hands out are zero.
 */
package r;

public final class R_2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public R_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
