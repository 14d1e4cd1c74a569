/*
 * Stand-in for Compose runtime helpers under one minified name: J = mutableStateOf(value,
 * policy), I = mutableIntStateOf, U = updateChangedFlags and R = Updater.set (which writes a
 * value into a layout node; the stand-in makes no nodes, so there is nothing to write).
 */
package G;

public final class d_2 {
    private d_2() {
    }

    public static <T> j0_2<T> J(T value, W_2 policy) {
        return new j0_2<>(value, policy);
    }

    public static g0_2 I(int value) {
        return new g0_2(value);
    }

    /** updateChangedFlags: the flags stay as they are (no stable-parameter bits are tracked). */
    public static int U(int flags) {
        return flags;
    }

    /** Updater.set on the node being built: no nodes exist. */
    public static void R(p_2 composer, q0.h_2 setter, Object value) {
    }
}
