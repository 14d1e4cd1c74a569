/*
 * Stand-in for kotlin.jvm.functions.Function1 under a minified name (a one-argument callback such
 * as a switch's onCheckedChange). Implementers write the real invoke.
 */
package J3;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
}
