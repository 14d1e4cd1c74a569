/*
 * Stand-in for okhttp3.internal.connection.RealConnectionPool under its minified name: the real
 * connection pool OkHttp keeps idle connections in (five idle connections kept for five minutes,
 * OkHttp's defaults), cleaned up on the given task runner. Built by MultiTypeHolder kind 14.
 */
package g4;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.internal.connection.RealConnectionPool;

public final class l_2 {
    public final ConnectionPool pool;

    public l_2(f4.d_2 taskRunner) {
        this.pool = new ConnectionPool(new RealConnectionPool(taskRunner.runner, 5, 5L, TimeUnit.MINUTES));
    }
}
