/*
 * A Result that carries a list of commands. Equality and hashing delegate to that list, so two
 * instances with equal lists are equal.
 */
package app.driver;

import java.util.List;

public final class Ok extends Result {
    public final Object commands;

    public Ok(List commands) {
        this.commands = commands;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Ok) && this.commands.equals(((Ok) other).commands);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.commands.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(commands=" + this.commands + ")";
    }
}
