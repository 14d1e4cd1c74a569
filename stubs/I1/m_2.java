/*
 * Stand-in for Compose's DrawContext under a minified name: the canvas (o) and the size (s, a
 * Size packed in a long; I sets it).
 */
package I1;

public final class m_2 {
    private final Z.r_2 canvas = new Z.r_2();
    private long size;

    public m_2(long size) {
        this.size = size;
    }

    public Z.r_2 o() {
        return canvas;
    }

    public long s() {
        return size;
    }

    public void I(long newSize) {
        size = newSize;
    }
}
