/*
 * Stand-in for a minified class where R8 merged statics of kotlin.ResultKt:
 * q = createFailure (the failed outcome of a caught Throwable, an x3.i_2 carrying the real
 * Result.Failure), S = throwOnFailure (rethrows a failed outcome, handed on to the real function).
 * Its OkHttp member (MediaType.get) is called under its own name.
 */
package k4;

import kotlin.ResultKt;

public final class l_2 {
    private l_2() {
    }

    public static Object q(Throwable exception) {
        return new x3.i_2(exception);
    }

    public static void S(Object result) {
        if (result instanceof x3.i_2) {
            ResultKt.throwOnFailure(((x3.i_2) result).failure);
        }
        ResultKt.throwOnFailure(result);
    }
}
