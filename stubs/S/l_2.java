/*
 * Stand-in for Compose's Modifier.Companion under its minified name: a is the empty modifier that
 * chains start from.
 */
package S;

public final class l_2 implements o_2 {
    public static final l_2 a = new l_2();

    @Override
    public String toString() {
        return "Modifier";
    }
}
