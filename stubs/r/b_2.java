/*
 * Stand-in for Compose's Arrangement.Horizontal under its minified name: how a row spaces its
 * children (a type only; r.g holds the gap).
 */
package r;

public interface b_2 {
}
