/*
 * Stand-in for kotlin.Unit under its minified name: the single "no value" result that lambda
 * bodies return and that blocks pass to their body (a is Unit.INSTANCE's place).
 */
package x3;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
