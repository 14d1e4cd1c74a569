/*
 * Shared content lambdas of the background-location disclosure and the GPS-off button: the
 * "Allow" label of ActionButtonContent's Button, the "Not now" label of its TextButton, and the
 * location icon the status card's IconButton shows. Each is a static O.b_2 with its own fixed key.
 */
package app.schedule.ui;

public abstract class ScheduleComposables {
    public static final O.b_2 buttonContent =
            new O.b_2(1146329630, AuthAndUpdateContent.allowButton, false);

    public static final O.b_2 textButtonContent =
            new O.b_2(-303185627, AuthAndUpdateContent.notNowButton, false);

    public static final O.b_2 gpsButtonContent =
            new O.b_2(2003551508, LocationAndLoginFormContent.leadingIcon, false);
}
