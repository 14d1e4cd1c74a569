/*
 * Stand-in for Compose's StateListIterator under its minified name: the iterator of a Q.q_2,
 * stepping the list's own iterator.
 */
package Q;

import java.util.ListIterator;

public final class v_2<T> implements ListIterator<T> {
    private final ListIterator<T> source;

    v_2(ListIterator<T> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public T next() {
        return source.next();
    }

    @Override
    public boolean hasPrevious() {
        return source.hasPrevious();
    }

    @Override
    public T previous() {
        return source.previous();
    }

    @Override
    public int nextIndex() {
        return source.nextIndex();
    }

    @Override
    public int previousIndex() {
        return source.previousIndex();
    }

    @Override
    public void remove() {
        source.remove();
    }

    @Override
    public void set(T element) {
        source.set(element);
    }

    @Override
    public void add(T element) {
        source.add(element);
    }
}
