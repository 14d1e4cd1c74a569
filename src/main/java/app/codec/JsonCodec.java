/*
 * The command parser under the name CommandActivity uses: decode is CommandParser.parse.
 */
package app.codec;

import app.driver.DriverCommand;
import app.json.JsonEnvelope;
import command.CommandParser;

public abstract class JsonCodec {
    public static DriverCommand decode(JsonEnvelope json) {
        return CommandParser.parse(json);
    }
}
