/*
 * A Result with no data, used through its single shared instance.
 */
package app.driver;

public final class Idle extends Result {
    public static final Idle INSTANCE = new Idle();
}
