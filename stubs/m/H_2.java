/*
 * Stand-in for Compose's animated float state (animateFloatAsState's result) under its minified
 * name: a State<Float>. No frames run, so a new target is the value at once.
 */
package m;

public final class H_2 extends G.j0_2<Float> {
    public H_2(float initial) {
        super(initial, G.W_2.i);
    }
}
