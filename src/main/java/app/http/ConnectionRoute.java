/*
 * Value object identifying a connection path by address, proxy and socket address, with equality
 * and hashing over all three and a short string form.
 */
package app.http;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Address;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * The route a connection is made over: the address, the proxy and the resolved socket address.
 * Two routes are equal when all three are equal.
 */
public final class ConnectionRoute {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    /**
     * Only the socket address is checked here, but hashCode calls hashCode on all three fields, so
     * address and proxy must be non-null for hashing.
     */
    public ConnectionRoute(Address routeAddress, Proxy proxy, InetSocketAddress inetSocketAddress) {
        Intrinsics.checkNotNullParameter(inetSocketAddress, "socketAddress");
        this.address = routeAddress;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionRoute)) {
            return false;
        }
        ConnectionRoute route = (ConnectionRoute) obj;
        return Intrinsics.areEqual(route.address, this.address) && Intrinsics.areEqual(route.proxy, this.proxy) && Intrinsics.areEqual(route.socketAddress, this.socketAddress);
    }

    @Override
    public final int hashCode() {
        // Equivalent to starting at 17 and folding in address, proxy and socket address with
        // factor 31; if all three hash to 0 the result is 527 × 31 × 31 = 506447.
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + (this.address.hashCode() + 527) * 31) * 31);
    }

    @Override
    public final String toString() {
        // Only the socket address appears, so routes differing in proxy or address print alike.
        return "Route{" + this.socketAddress + "}";
    }
}
