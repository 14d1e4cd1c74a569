/*
 * Stand-in for Compose's PathNode: one path command letter (SVG style, lower case = relative) and
 * its numbers.
 */
package f0;

import java.util.Arrays;

public class w_2 {
    public final char command;
    public final float[] args;

    public w_2(char command, float... args) {
        this.command = command;
        this.args = args;
    }

    @Override
    public String toString() {
        return command + Arrays.toString(args);
    }
}
