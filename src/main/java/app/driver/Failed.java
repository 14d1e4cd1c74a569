/*
 * A Result that carries a non-null message. Two instances are equal when their messages are equal,
 * and the hash is the message's hash.
 */
package app.driver;

import app.text.Texts;
import kotlin.jvm.internal.Intrinsics;

public final class Failed extends Result {
    public final String message;

    public Failed(String message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Failed) && Intrinsics.areEqual(this.message, ((Failed) other).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return Texts.join("Failed(message=", this.message, ")");
    }
}
