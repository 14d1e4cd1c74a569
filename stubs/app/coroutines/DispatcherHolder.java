/*
 * Stand-in for kotlinx.coroutines.Dispatchers under a readable name: background is the IO
 * dispatcher, the pool for blocking network and storage work.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private DispatcherHolder() {
    }
}
