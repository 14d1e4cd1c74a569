/*
 * Stand-in for Compose's MutableIntState under its minified name: g() reads and h(int) writes the
 * int (Kotlin: .intValue). A write of a new value marks the screen records stale.
 */
package G;

import screen.Screen;

public class g0_2 {
    private volatile int value;

    public g0_2(int value) {
        this.value = value;
    }

    public int g() {
        return value;
    }

    public void h(int newValue) {
        int old = value;
        value = newValue;
        if (old != newValue) {
            Screen.invalidate();
        }
    }

    public int getIntValue() {
        return g();
    }

    public void setIntValue(int newValue) {
        h(newValue);
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + value + ")";
    }
}
