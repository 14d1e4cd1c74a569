/*
 * Stand-in for Compose's material icon holders under a minified name: the cached Filled.Person (b)
 * and AutoMirrored.Filled.ArrowBack (a_3) vectors, built on first use by the login form.
 */
package A1;

public final class v_2 {
    public static f0.e_2 b;
    public static f0.e_2 a_3;

    private v_2() {
    }
}
