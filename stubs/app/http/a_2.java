/*
 * Stand-in for okhttp3.Address (a final class, so it is held here) under the minified name the
 * app.http files use: equal and hashed as the real address is.
 */
package app.http;

import okhttp3.Address;

public final class a_2 {
    public final Address address;

    public a_2(Address address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).address.equals(this.address);
    }

    @Override
    public int hashCode() {
        return this.address.hashCode();
    }

    @Override
    public String toString() {
        return this.address.toString();
    }
}
