/*
 * Stand-in for kotlin.jvm.functions.Function0 under a minified name: R8 renamed invoke to c. The
 * real invoke calls c, so an a_2 can go wherever a Function0 is taken.
 */
package J3;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
