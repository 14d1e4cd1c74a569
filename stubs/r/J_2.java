/*
 * Stand-in for Compose's PaddingValues under its minified name: start, top, end and bottom
 * padding in dp (the receiver of Scaffold content, a button's content padding).
 */
package r;

public final class J_2 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public J_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
