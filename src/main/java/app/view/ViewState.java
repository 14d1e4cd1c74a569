/*
 * The command card intent under the name CommandCenter uses: cardIntent is CommandIntents.forCommand.
 */
package app.view;

import android.content.Context;
import android.content.Intent;

import app.driver.DriverCommand;
import launcher.CommandIntents;

public abstract class ViewState {
    public static Intent cardIntent(Context context, DriverCommand cmd) {
        return CommandIntents.forCommand(context, cmd);
    }
}
