/*
 * Helpers the build merged under one minified name: j is Compose's alpha modifier, y and z the
 * status card's icons (location off, warning; named for the screen record), and u
 * reads a DriverCommand from a command object (handed on to command.CommandParser.parse).
 */
package k4;

import app.driver.DriverCommand;

public final class d_2 {
    private d_2() {
    }

    public static S.o_2 j(S.o_2 modifier, float alpha) {
        return new S.k_2(modifier, "alpha", alpha);
    }

    public static f0.e_2 y() {
        return new f0.d_2("Filled.LocationOff", false).b();
    }

    public static f0.e_2 z() {
        return new f0.d_2("Filled.Warning", false).b();
    }

    public static DriverCommand u(r4.c_2 json) {
        return command.CommandParser.parse(json);
    }
}
