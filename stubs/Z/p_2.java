/*
 * Stand-in for Compose's Brush (a vertical gradient): the colours from top to bottom.
 */
package Z;

import java.util.List;

public final class p_2 {
    public final List<?> colors;

    public p_2(List<?> colors) {
        this.colors = colors;
    }
}
