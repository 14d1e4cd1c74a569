/*
 * Stand-in for kotlin.jvm.functions.Function2 under a minified name: R8 renamed invoke to g. The
 * real invoke calls g, so an e_2 can go wherever a Function2 is taken.
 */
package J3;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
