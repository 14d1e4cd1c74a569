/*
 * Stand-in for Compose's FillElement (fillMaxWidth / fillMaxSize): a modifier with its direction
 * and fraction, kept as a value (nothing is laid out).
 */
package androidx.compose.foundation.layout;

public final class FillElement implements S.o_2 {
    public final String direction;
    public final float fraction;

    FillElement(String direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public String toString() {
        return "fillMax" + direction + "(" + fraction + ")";
    }
}
