/*
 * Stand-in for a Compose ui-node companion under its minified name; the code touches c only to
 * have it set up before building a node.
 */
package q0;

public final class j_2 {
    public static final j_2 c = new j_2();

    private j_2() {
    }
}
