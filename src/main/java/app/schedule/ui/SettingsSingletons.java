/*
 * The settings screen's shared content lambdas: the exact-alarm button's label, the top bar's back
 * arrow and its "Settings" title. Each wraps one AuthAndUpdateContent or LocationAndLoginFormContent
 * piece in a static O.b_2 with its own fixed key, so every caller shares one instance per piece.
 */
package app.schedule.ui;

public abstract class SettingsSingletons {
    /** Button content of the auto-launch card: "Grant exact-alarm permission". */
    public static final O.b_2 exactAlarmButtonContent =
            new O.b_2(-1409524370, AuthAndUpdateContent.grantAlarmButton, false);

    /** IconButton content of the top bar: the back arrow. */
    public static final O.b_2 navigationIconContent =
            new O.b_2(1472904853, LocationAndLoginFormContent.backArrowIcon, false);

    /** The top bar's title: "Settings". */
    public static final O.b_2 topBarTitle =
            new O.b_2(-908126561, LocationAndLoginFormContent.settingsLabel, false);
}
