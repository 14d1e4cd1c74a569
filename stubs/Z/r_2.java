/*
 * Stand-in for Compose's drawing Canvas: it draws nothing but keeps the transform the callers
 * apply, g = translate(dx, dy) and a = scale(sx, sy), as the real canvas matrix would.
 */
package Z;

public final class r_2 {
    public float translateX;
    public float translateY;
    public float scaleX = 1f;
    public float scaleY = 1f;

    public void g(float dx, float dy) {
        translateX += dx * scaleX;
        translateY += dy * scaleY;
    }

    public void a(float sx, float sy) {
        scaleX *= sx;
        scaleY *= sy;
    }
}
