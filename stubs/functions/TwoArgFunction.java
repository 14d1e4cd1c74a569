/*
 * Stand-in for kotlin.jvm.functions.Function2 under a readable name: implementers write
 * invoke(first, second) and can be handed to any Kotlin API that takes a Function2.
 */
package functions;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
