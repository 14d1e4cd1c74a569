/*
 * Stand-in for a Compose row measure policy under its minified name: its arrangement and
 * alignment.
 */
package r;

public final class O_2 {
    public final b_2 arrangement;
    public final S.f_2 alignment;

    public O_2(b_2 arrangement, S.f_2 alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
