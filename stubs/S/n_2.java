/*
 * Stand-in for Compose's Modifier.Node under a minified name: p_3 is whether it is attached.
 */
package S;

public class n_2 {
    public boolean p_3;
}
