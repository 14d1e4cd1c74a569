/*
 * Stand-in for kotlin.ResultKt's createFailure under a minified name: q is the failed outcome of a
 * caught Throwable, an x3.i_2 carrying the real Result.Failure.
 */
package k4;

public final class l_2 {
    private l_2() {
    }

    public static Object q(Throwable exception) {
        return new x3.i_2(exception);
    }
}
