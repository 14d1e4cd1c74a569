/*
 * Stand-in for Compose's PathNode.ReflectiveCurveTo under its minified name.
 */
package f0;

public final class o_2 extends w_2 {
    public o_2(float x1, float y1, float x2, float y2) {
        super('S', x1, y1, x2, y2);
    }
}
