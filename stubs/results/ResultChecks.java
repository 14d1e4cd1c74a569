/*
 * Stand-in for kotlin.ResultKt under a readable name: throwOnFailure rethrows the exception of a
 * failed outcome and lets any other value pass, handed on to the real function.
 */
package results;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
