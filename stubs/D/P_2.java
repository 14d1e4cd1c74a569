/*
 * Stand-in for Compose Material 3's ColorScheme helpers under a minified name: a is
 * LocalColorScheme (read through composer.k), d gives the colour of a role token.
 */
package D;

public final class P_2 {
    public static final G.u0_2 a = new G.u0_2(new N_2(new long[0]));

    private P_2() {
    }

    /** The scheme's colour for the token, or Color.Unspecified (16) when it has none. */
    public static long d(N_2 scheme, int token) {
        return token >= 0 && token < scheme.roles.length ? scheme.roles[token] : 16L;
    }
}
