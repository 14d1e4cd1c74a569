/*
 * Stand-in for a Compose node setter (ComposeUiNode.Set...) under its minified name: which node
 * property a G.d_2.R call writes, by name.
 */
package q0;

public final class h_2 {
    public final String property;

    public h_2(String property) {
        this.property = property;
    }
}
