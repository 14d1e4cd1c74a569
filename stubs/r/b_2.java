/*
 * Stand-in for Compose's Arrangement.Horizontal under its minified name: how a row spaces its
 * children (the gap between them, in dp).
 */
package r;

public interface b_2 {
    float spacing();
}
