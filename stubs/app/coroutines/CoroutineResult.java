/*
 * Stand-in for kotlinx.coroutines.CoroutineScope under a readable name (the receiver type that
 * app.continuations.SuspendBlock blocks cast in their own invoke).
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

public interface CoroutineResult extends CoroutineScope {
}
