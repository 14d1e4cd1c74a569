/*
 * Stand-in for an R8 outline (one step of a data class hashCode) under a readable name: combine
 * adds the int field's hash to the running hash and multiplies by the factor.
 */
package app.hash;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
