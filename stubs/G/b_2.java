/*
 * Stand-in for a Compose runtime class whose static int b the code reads only to have the class
 * set up before the states are made (TrackingStates). Its value is the runtime's version mark.
 */
package G;

public final class b_2 {
    public static final int b = 1;
}
