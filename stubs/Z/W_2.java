/*
 * Stand-in for Compose's SolidColor brush under its minified name: one colour.
 */
package Z;

public final class W_2 {
    public final long value;

    public W_2(long value) {
        this.value = value;
    }
}
