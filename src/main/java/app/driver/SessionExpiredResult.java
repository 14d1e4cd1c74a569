/*
 * Result for a 401 that could not be renewed away, carrying the server's message or the localized
 * session_expired text.
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;

public final class SessionExpiredResult extends ApiResult {
    public final String message;

    public SessionExpiredResult(String message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionExpiredResult)) {
            return false;
        }
        SessionExpiredResult sessionExpiredResult = (SessionExpiredResult) obj;
        if (!Intrinsics.areEqual(this.message, sessionExpiredResult.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // message is dereferenced here, so it must not be null. BusLocationService always supplies
        // a fallback when the server sends no message.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return F0.q_2.j("SessionExpired(message=", this.message, ")");
    }
}
