/*
 * Stand-in for Compose's pointer-input Node under a minified name: b dispatches a pointer event
 * to the node and says whether it was handled; g holds its pointer ids (a = how many), f its
 * modifier node (p_3 = attached); u detaches it and p resets it after a dispatch. Nothing in the
 * stand-in receives pointer input, so no node is made here.
 */
package k0;

public abstract class h_2 {
    public final g_2 g = new g_2();
    public final S.n_2 f = new S.n_2();

    public abstract boolean b(j.m_2 event, o0.p_2 changes, I1.e_2 coordinates, boolean isInBounds);

    public abstract void u();

    public abstract void p();
}
