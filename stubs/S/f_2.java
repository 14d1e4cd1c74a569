/*
 * Stand-in for Compose's Alignment.Vertical under its minified name: a bias from -1 (top) to 1
 * (bottom).
 */
package S;

public final class f_2 {
    public final float bias;

    public f_2(float bias) {
        this.bias = bias;
    }
}
