/*
 * Stand-in for Compose Material 3's CardColors under its minified name: the container colour.
 */
package D;

public final class J_2 {
    public final long containerColor;

    public J_2(long containerColor) {
        this.containerColor = containerColor;
    }
}
