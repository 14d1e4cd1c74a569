/*
 * Successful result of a location post, holding the returned id and the parsed driver commands,
 * with equality by value.
 */
package app.driver;

import java.util.List;

public final class CommandsResult extends ApiResult {
    public final int id;

    /**
     * The field is typed Object, but equals and hashCode call methods on it, so the list must not
     * be null.
     */
    public final Object commands;

    public CommandsResult(int id, List commands) {
        this.id = id;
        this.commands = commands;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CommandsResult) {
            CommandsResult other = (CommandsResult) obj;
            return this.id == other.id && this.commands.equals(other.commands);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.id) * 31) + this.commands.hashCode();
    }

    @Override
    public final String toString() {
        // toString labels the result "Ok".
        return "Ok(id=" + this.id + ", commands=" + this.commands + ")";
    }
}
