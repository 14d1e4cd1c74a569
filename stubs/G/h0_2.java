/*
 * Stand-in for Compose's MutableLongState under its minified name: h(long) writes the long
 * (Kotlin: .longValue). A write of a new value marks the screen records stale.
 */
package G;

import screen.Screen;

public class h0_2 {
    private volatile long value;

    public h0_2(long value) {
        this.value = value;
    }

    public void h(long newValue) {
        long old = value;
        value = newValue;
        if (old != newValue) {
            Screen.invalidate();
        }
    }

    public long getLongValue() {
        return value;
    }

    public void setLongValue(long newValue) {
        h(newValue);
    }

    @Override
    public String toString() {
        return "MutableLongState(value=" + value + ")";
    }
}
