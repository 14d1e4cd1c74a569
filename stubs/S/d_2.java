/*
 * Stand-in for Compose's Alignment.Horizontal: a bias from -1 (start) to 1 (end).
 */
package S;

public final class d_2 {
    public final float bias;

    public d_2(float bias) {
        this.bias = bias;
    }
}
