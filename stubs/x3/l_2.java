/*
 * Stand-in for kotlin.Triple under its minified name. The callers read the three values as the
 * fields d, e and f, which the real Triple keeps private.
 */
package x3;

public final class l_2 {
    public final Object d;
    public final Object e;
    public final Object f;

    public l_2(Object first, Object second, Object third) {
        this.d = first;
        this.e = second;
        this.f = third;
    }
}
