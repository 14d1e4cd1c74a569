/*
 * Stand-in for kotlin.io.CloseableKt under a readable name: closeFinally closes the resource after
 * a failure, keeping the failure as the thrown exception (a close error is added as suppressed).
 * Handed on to the real function.
 */
package closeables;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }
}
