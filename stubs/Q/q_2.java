/*
 * Stand-in for Compose's SnapshotStateList under its minified name: a list whose changes mark the
 * screen records stale, as the real one triggers recomposition. Its listIterator is a Q.v_2.
 */
package Q;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import screen.Screen;

public final class q_2<T> extends AbstractList<T> {
    private final List<T> items = new ArrayList<>();

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, T element) {
        items.add(index, element);
        modCount++;
        Screen.invalidate();
    }

    @Override
    public T set(int index, T element) {
        T old = items.set(index, element);
        Screen.invalidate();
        return old;
    }

    @Override
    public T remove(int index) {
        T old = items.remove(index);
        modCount++;
        Screen.invalidate();
        return old;
    }

    @Override
    public v_2<T> listIterator() {
        return new v_2<>(super.listIterator());
    }
}
