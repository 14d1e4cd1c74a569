/*
 * Click action of the settings top bar's back arrow: pops the settings route off the navigation
 * controller's back stack, which shows the route below it again.
 */
package app.schedule.ui;

import kotlin.Unit;

public final class ControllerActionLambda implements J3.a_2 {
    public final l1.B controller;
    public final int kind;

    public ControllerActionLambda(l1.B controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        this.controller.popBackStack();
        return Unit.INSTANCE;
    }
}
