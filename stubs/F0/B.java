/*
 * Stand-in for Compose's TextLayoutResult under a minified name: c gives the character offset at
 * a position (an Offset packed in a long).
 */
package F0;

public abstract class B {
    public abstract int c(long position);
}
