/*
 * Stand-in for Compose's Arrangement.spacedBy (SpacedAligned) under its minified name: children
 * packed with a fixed gap in dp, usable in rows and columns.
 */
package r;

public final class g implements b_2, i_2 {
    public final float space;

    public g(float space) {
        this.space = space;
    }
}
