/*
 * Stand-in for Compose's text HandleState under its minified name.
 */
package v;

public enum G_2 {
    None,
    Selection,
    Cursor
}
