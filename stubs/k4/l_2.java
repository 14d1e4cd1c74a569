/*
 * Stand-in for a minified class where R8 merged statics of kotlin.ResultKt and OkHttp:
 * q = createFailure (the failed outcome of a caught Throwable, an x3.i_2 carrying the real
 * Result.Failure), S = throwOnFailure (rethrows a failed outcome, handed on to the real function),
 * F = okhttp3.MediaType.get (parses a media type, wrapped in c4.o_2).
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

    public static c4.o_2 F(String mediaType) {
        return new c4.o_2(okhttp3.MediaType.get(mediaType));
    }
}
