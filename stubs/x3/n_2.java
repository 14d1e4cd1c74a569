/*
 * Stand-in for kotlin.Unit under its minified name, still passed to o(...) in the invoke bodies
 * (g) of the suspend blocks, lines that also carry the coroutine stand-ins (B3.d_2). Everything
 * else uses kotlin.Unit.INSTANCE.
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
