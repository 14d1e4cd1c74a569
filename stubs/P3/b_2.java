/*
 * Stand-in for kotlin.ranges.IntRange under its minified name: the ints of a range (from
 * RangesKt.until through u2.a_2.L). It wraps the real IntRange; iterator() gives a P3.c_2, whose
 * field f the callers read as hasNext.
 */
package P3;

import kotlin.ranges.IntRange;

public final class b_2 implements Iterable<Integer> {
    public final IntRange range;

    public b_2(IntRange range) {
        this.range = range;
    }

    @Override
    public c_2 iterator() {
        return new c_2(this.range.iterator());
    }

    @Override
    public String toString() {
        return this.range.toString();
    }
}
