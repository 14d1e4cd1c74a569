/*
 * Stand-in for Compose's MutableVector<T> under its minified name: an array d whose first f slots
 * hold the items; o(i) removes the item at i and moves the later ones down.
 */
package I;

public final class d_2<T> {
    public T[] d;
    public int f;

    public d_2(T[] content) {
        this.d = content;
    }

    public T o(int index) {
        T removed = d[index];
        System.arraycopy(d, index + 1, d, index, f - index - 1);
        f--;
        d[f] = null;
        return removed;
    }
}
