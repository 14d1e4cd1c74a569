/*
 * Stand-in for Compose's LayoutCoordinates under a minified name (a type only; nothing is laid
 * out).
 */
package I1;

public interface e_2 {
}
