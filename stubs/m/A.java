/*
 * Stand-in for Compose's SelectionAdjustment under a minified name (a type only).
 */
package m;

public interface A {
}
