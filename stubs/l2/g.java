/*
 * Stand-in for a class the build merged under one minified name: instances are a small
 * (code, flag) value the library code builds (Holder kinds 2 and 9), and the static x is Compose's
 * Brush.verticalGradient(colors).
 */
package l2;

import java.util.List;

public final class g {
    public final int code;
    public final boolean flag;

    public g(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    public static Z.p_2 x(List<?> colors) {
        return new Z.p_2(colors);
    }
}
