/*
 * Stand-in for kotlin.ranges.IntProgressionIterator under its minified name. It steps the real
 * iterator of an IntRange and keeps its hasNext in the public field f, which the callers read
 * (the real class keeps that field private).
 */
package P3;

import kotlin.collections.IntIterator;

public final class c_2 extends IntIterator {
    private final IntIterator source;
    public boolean f;

    public c_2(IntIterator source) {
        this.source = source;
        this.f = source.hasNext();
    }

    @Override
    public boolean hasNext() {
        return this.f;
    }

    @Override
    public int nextInt() {
        int value = this.source.nextInt();
        this.f = this.source.hasNext();
        return value;
    }
}
