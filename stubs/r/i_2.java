/*
 * Stand-in for Compose's Arrangement.Vertical: how a column spaces its children (the gap between
 * them, in dp).
 */
package r;

public interface i_2 {
    float spacing();
}
