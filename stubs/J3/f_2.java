/*
 * Stand-in for kotlin.jvm.functions.Function3 under a minified name: R8 renamed invoke to e. The
 * real invoke calls e, so an f_2 can go wherever a Function3 is taken.
 */
package J3;

import kotlin.jvm.functions.Function3;

public interface f_2 extends Function3<Object, Object, Object, Object> {
    Object e(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return e(first, second, third);
    }
}
