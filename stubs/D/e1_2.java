/*
 * Stand-in for Compose Material 3's SwitchColors: thumb and track colours, checked and unchecked.
 */
package D;

public final class e1_2 {
    public final long checkedThumb;
    public final long checkedTrack;
    public final long uncheckedThumb;
    public final long uncheckedTrack;

    public e1_2(long checkedThumb, long checkedTrack, long uncheckedThumb, long uncheckedTrack) {
        this.checkedThumb = checkedThumb;
        this.checkedTrack = checkedTrack;
        this.uncheckedThumb = uncheckedThumb;
        this.uncheckedTrack = uncheckedTrack;
    }
}
