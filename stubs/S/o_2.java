/*
 * Stand-in for Compose's Modifier under its minified name. No layout or drawing happens, so a
 * modifier is only a value the screens pass along (S.l_2.a or an element chain, S.k_2).
 */
package S;

public interface o_2 {
}
