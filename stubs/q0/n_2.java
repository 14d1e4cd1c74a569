/*
 * Stand-in for the Compose layout-node factory type under its minified name. The stand-in
 * composer makes no nodes, so the factory is never called.
 */
package q0;

public final class n_2 {
}
