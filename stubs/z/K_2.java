/*
 * Stand-in for Compose's text field selection manager under a minified name: it keeps the
 * selection (a TextRange packed in a long: start high, end low) and the handle state (n sets it).
 * a moves the dragged handle of the selection to the character at a position.
 */
package z;

public class K_2 {
    public long selection;
    public v.G_2 handleState = v.G_2.None;

    public void n(v.G_2 state) {
        handleState = state;
    }

    public static long a(K_2 owner, F0.B layout, long position, boolean isStartHandle, boolean isPrevious,
            m.A adjustment, boolean isTouch) {
        int offset = layout.c(position);
        int start = isStartHandle ? offset : (int) (owner.selection >>> 32);
        int end = isStartHandle ? (int) owner.selection : offset;
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
