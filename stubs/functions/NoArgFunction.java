/*
 * Stand-in for kotlin.jvm.functions.Function0 under a readable name: implementers write invoke()
 * and can be handed to any Kotlin API that takes a Function0.
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
}
