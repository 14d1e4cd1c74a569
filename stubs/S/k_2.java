/*
 * Stand-in for a Compose modifier element chained onto another modifier (padding, size, alpha,
 * background ...): it keeps its name and value after the outer chain, for reading only.
 */
package S;

public final class k_2 implements o_2 {
    public final o_2 outer;
    public final String name;
    public final Object value;

    public k_2(o_2 outer, String name, Object value) {
        this.outer = outer;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return outer + "." + name + "(" + value + ")";
    }
}
