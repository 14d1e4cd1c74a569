/*
 * Stand-in for kotlin.Result.Failure under its minified name: the failed outcome that k4.l_2.q
 * makes from a caught Throwable and that callers recognise with instanceof. It carries the real
 * Result.Failure made by kotlin.ResultKt.createFailure.
 */
package x3;

import kotlin.Result;
import kotlin.ResultKt;

public final class i_2 {
    public final Result.Failure failure;

    public i_2(Throwable exception) {
        this.failure = (Result.Failure) ResultKt.createFailure(exception);
    }

    @Override
    public String toString() {
        return this.failure.toString();
    }
}
