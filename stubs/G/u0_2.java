/*
 * Stand-in for Jetpack Compose's CompositionLocal: a value that content reads through
 * composer.k(local). The stand-in composer provides no values, so a read gives the default a.
 */
package G;

public final class u0_2 {
    public final Object a;

    public u0_2(Object defaultValue) {
        this.a = defaultValue;
    }
}
