/*
 * Stand-in for Compose's Composer.Companion under its minified name: a holds Composer.Empty, the
 * marker that rememberedValue answers for a slot that holds nothing.
 */
package G;

public final class l_2 {
    public static final W_2 a = new W_2();
}
