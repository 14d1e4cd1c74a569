/*
 * Stand-in for Compose's Arrangement.Vertical: how a column spaces its children (a type only; r.g
 * holds the gap).
 */
package r;

public interface i_2 {
}
