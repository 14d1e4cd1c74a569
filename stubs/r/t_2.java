/*
 * Stand-in for a Compose column measure policy under its minified name: its arrangement and
 * alignment.
 */
package r;

public final class t_2 {
    public final i_2 arrangement;
    public final S.d_2 alignment;

    public t_2(i_2 arrangement, S.d_2 alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
