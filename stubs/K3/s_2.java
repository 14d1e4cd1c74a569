/*
 * Stand-in for kotlin.jvm.internal.Ref.IntRef under its minified name: a mutable int shared
 * between a method and the objects it creates. The real class is final and names its field
 * element, so the callers' field d is kept here.
 */
package K3;

public final class s_2 {
    public int d;
}
