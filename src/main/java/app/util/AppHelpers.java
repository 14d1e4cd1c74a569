/*
 * Small readers of Compose state for the Java screens: unwrapBoolean reads a Boolean state as a
 * plain boolean.
 */
package app.util;

import G.c0_2;

public abstract class AppHelpers {

    public static boolean unwrapBoolean(c0_2 state) {
        return (Boolean) state.getValue();
    }
}
