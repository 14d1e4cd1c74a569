/*
 * Stand-in for Compose Material 3's TopAppBarColors under its minified name: container,
 * scrolled container, navigation icon, title and action colours.
 */
package D;

public final class i1_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;

    public i1_2(long a, long b, long c, long d, long e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
