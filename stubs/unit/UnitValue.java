/*
 * Stand-in for kotlin.Unit under a readable name, still passed to invokeSuspend in
 * CacheLoadContinuation.invoke, a line that also carries the coroutine stand-ins (Resumption,
 * create). Everything else uses kotlin.Unit.INSTANCE.
 */
package unit;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
