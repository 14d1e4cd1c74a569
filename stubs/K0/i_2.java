/*
 * Stand-in for Compose's TextAlign value class (boxed) under its minified name: the alignment
 * code (3 = Center).
 */
package K0;

public final class i_2 {
    public final int value;

    public i_2(int value) {
        this.value = value;
    }
}
