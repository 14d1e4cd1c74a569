/*
 * Stand-in for kotlinx.coroutines.CoroutineScope under a minified name (the receiver type of the
 * D3.j_2 blocks' g). D3.j_2 runs blocks started by the coroutine machinery without going through
 * g, so the real scopes it hands in never meet this cast.
 */
package T3;

import kotlinx.coroutines.CoroutineScope;

public interface w_2 extends CoroutineScope {
}
