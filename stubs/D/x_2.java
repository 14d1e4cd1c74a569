/*
 * Stand-in for Compose Material 3's TopAppBar under its minified name. The build folded the
 * settings bar's fixed title into this function (the caller passes none), so the stand-in shows
 * SettingsSingletons.topBarTitle, then runs the navigation icon.
 */
package D;

public final class x_2 {
    private x_2() {
    }

    public static void b(S.o_2 modifier, O.b_2 navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, i1_2 colors, G.p_2 composer, int changed) {
        app.schedule.ui.SettingsSingletons.topBarTitle.g(composer, 6);
        navigationIcon.g(composer, 6);
    }
}
