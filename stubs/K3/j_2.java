/*
 * Stand-in for kotlin.jvm.internal.Intrinsics under its minified name. Each member hands on to
 * the real Intrinsics function of the same argument order: f = checkNotNullParameter,
 * a = areEqual, e = checkNotNullExpressionValue, c = checkNotNull.
 */
package K3;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    private j_2() {
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
