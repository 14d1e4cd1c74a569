/*
 * Stand-in for the defaults of Compose's dialog host (DialogContentView): DEFAULT_CONTENT is the
 * content a dialog view shows before any is set, a composable that shows nothing.
 */
package app.ui;

public final class DialogDefaults {
    public static final O.b_2 DEFAULT_CONTENT = new O.b_2(-1, (J3.e_2) (composer, changed) -> kotlin.Unit.INSTANCE, false);

    private DialogDefaults() {
    }
}
