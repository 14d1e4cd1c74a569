/*
 * Stand-in for Compose's pointer input changes under a minified name (a type only).
 */
package o0;

public interface p_2 {
}
