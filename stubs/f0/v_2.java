/*
 * Stand-in for Compose's PathNode.VerticalTo under its minified name.
 */
package f0;

public final class v_2 extends w_2 {
    public v_2(float y) {
        super('V', y);
    }
}
