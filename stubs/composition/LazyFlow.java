/*
 * Stand-in for Compose's LazyValueHolder (the default of a composition local): the supplier runs
 * once, on the first read, through the stdlib's lazy.
 */
package composition;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFlow {
    private final Lazy<?> holder;

    public LazyFlow(Function0<?> supplier) {
        this.holder = LazyKt.lazy(supplier);
    }

    public Object getValue() {
        return holder.getValue();
    }
}
