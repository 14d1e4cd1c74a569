/*
 * Stand-in for kotlin.ranges.RangesKt (coerceIn) under a readable name: the value held inside
 * [minimum, maximum]. Handed on to the real function.
 */
package ranges;

import kotlin.ranges.RangesKt;

public final class Ranges {
    private Ranges() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
