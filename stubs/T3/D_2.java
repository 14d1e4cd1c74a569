/*
 * Stand-in for kotlinx.coroutines.Dispatchers under a minified name: b is the IO dispatcher, the
 * pool for blocking network and storage work.
 */
package T3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class D_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private D_2() {
    }
}
