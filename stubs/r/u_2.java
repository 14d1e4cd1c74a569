/*
 * Stand-in for Compose's ColumnScope under its minified name: the receiver of column-shaped
 * content (cards, settings cards); a is the instance the stand-ins pass.
 */
package r;

public final class u_2 {
    public static final u_2 a = new u_2();

    private u_2() {
    }
}
