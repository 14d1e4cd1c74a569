/*
 * Stand-in for Compose Material 3's ButtonColors under its minified name: container and content
 * colours.
 */
package D;

public final class y_2 {
    public final long containerColor;
    public final long contentColor;

    public y_2(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
