/*
 * Stand-in for kotlin.Pair under its minified name: the two values of one map entry, built by the
 * callers and handed to y3.x_2.I, which turns them into real kotlin.Pair objects.
 */
package x3;

public final class g {
    public final Object d;
    public final Object e;

    public g(Object first, Object second) {
        this.d = first;
        this.e = second;
    }

    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(this.d, this.e);
    }
}
