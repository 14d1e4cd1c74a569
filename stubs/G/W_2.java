/*
 * Stand-in for the Compose runtime type that serves both as the empty-slot marker (G.l_2.a) and
 * as the structural-equality policy of snapshot states (i): a new value equal to the old one is
 * no change.
 */
package G;

import java.util.Objects;

public final class W_2 {
    /** structuralEqualityPolicy(). */
    public static final W_2 i = new W_2();

    /** True when the two values count as the same under this policy. */
    public boolean b(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
