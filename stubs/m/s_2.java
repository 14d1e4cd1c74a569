/*
 * Stand-in for Compose's Animations interface under its minified name: the animation spec of
 * segment i.
 */
package m;

public interface s_2 {
    D_2 get(int i);
}
