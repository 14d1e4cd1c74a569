/*
 * Result for a request the server refused, or answered with a status that is not worth retrying,
 * carrying a readable message.
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;

public final class RejectedResult extends ApiResult {
    public final String message;

    public RejectedResult(String message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RejectedResult)) {
            return false;
        }
        RejectedResult rejectedResult = (RejectedResult) obj;
        if (!Intrinsics.areEqual(this.message, rejectedResult.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences message, so it must not be null. Every constructor call in
        // BusLocationService passes a non-null string.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The label ServerRejected is what appears in logs, not the class name.
        return F0.q_2.j("ServerRejected(message=", this.message, ")");
    }
}
