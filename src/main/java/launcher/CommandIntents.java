/*
 * Builds the intent that opens a command's card: CommandActivity with the command's JSON under
 * "driver_cmd", single top, so a card already on top queues the command through onNewIntent.
 */
package launcher;

import android.content.Context;
import android.content.Intent;

import app.driver.DriverCommand;

import com.example.ayendaschooldrivers.CommandActivity;

public abstract class CommandIntents {
    public static Intent forCommand(Context context, DriverCommand cmd) {
        return new Intent(context, CommandActivity.class)
                .putExtra("driver_cmd", cmd.toPayload().toString())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
