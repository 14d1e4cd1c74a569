/*
 * Stand-in for kotlin.Unit under a readable name: the single "no value" result that blocks pass to
 * their body and return (INSTANCE is Unit.INSTANCE's place).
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
