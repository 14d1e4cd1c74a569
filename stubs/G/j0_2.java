/*
 * Stand-in for Compose's snapshot mutable state (the object mutableStateOf gives) under its
 * minified name. It holds one value; a write that the policy counts as a change marks the screen
 * records stale (screen.Screen), as Compose schedules a recomposition. Writes may come from any
 * thread.
 */
package G;

import screen.Screen;

public class j0_2<T> implements c0_2<T> {
    private volatile T value;
    private final W_2 policy;

    public j0_2(T value, W_2 policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T newValue) {
        T old = value;
        value = newValue;
        if (policy == null || !policy.b(old, newValue)) {
            Screen.invalidate();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
