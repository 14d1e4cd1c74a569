/*
 * Supplies two composable slots for a settings screen's top bar, picked by variant. Variant 0
 * draws a navigation icon button whose click handler wraps the shared state object. Any other
 * variant draws the bar itself. It embeds a variant-0 instance as its navigation icon and gives
 * the bar fixed container and content colors layered over defaults from the current color scheme.
 */
package app.schedule.ui;

import D.E0_2;
import D.i1_2;
import D.j1_2;
import kotlin.Unit;

public final class ScreenContentLambda implements J3.e_2 {
    public final int variant;
    /**
     * Goes to the navigation click handler and is threaded into the nested variant-0 instance, so
     * both slots share it.
     */
    public final l1.B state;

    public ScreenContentLambda(l1.B state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        l1.B state = this.state;
        switch (variant) {
            case 0:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    // Skips when the flags masked with 3 equal 2 and composer.B() returns true;
                    // for example 2 or 6 skip, while 0 or 3 redraw.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        // The ControllerActionLambda built with 1 is kept across passes and
                        // rebuilt only when composer.h(state) reports a change or the slot holds
                        // G.l_2.a.
                        composer.U(1229141786);
                        boolean stateChanged = composer.h(state);
                        Object clickHandler = composer.K();
                        if (stateChanged || clickHandler == G.l_2.a) {
                            clickHandler = new ControllerActionLambda(state, 1);
                            composer.e0(clickHandler);
                        }
                        J3.a_2 onClick = (J3.a_2) clickHandler;
                        composer.p(false);
                        E0_2.d(onClick, null, false, null, SettingsSingletons.navigationIconContent, composer, 196608);
                    }
                    return unit;
                }
            default:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        O.b_2 titleContent = SettingsSingletons.topBarTitle;
                        // The navigation icon slot wraps a fresh variant-0 instance with O.c_2.c
                        // under key 187357342.
                        O.b_2 navigationIcon = O.c_2.c(187357342, new ScreenContentLambda(state, 0), composer);
                        float barHeight = j1_2.a;
                        // Fixed colors override the defaults: containerColor fills the first slot
                        // and contentColor the other four, and any of them that equals 16 falls
                        // back to the matching slot of defaultColors.
                        long containerColor = Z.N_2.d(4279181351L);
                        long contentColor = Z.u_2.g;
                        D.N_2 colorScheme = (D.N_2) composer.k(D.P_2.a);
                        // The defaults live in the color scheme's O field; the null check means
                        // they are computed once per scheme object and read back on later passes.
                        i1_2 defaultColors = colorScheme.O;
                        // Build and cache the default bar colors on first use
                        if (defaultColors == null) {
                            float tokenValue = F.o_2.a;
                            long defaultContainer = D.P_2.d(colorScheme, 35);
                            long defaultScrolledContainer = D.P_2.d(colorScheme, F.o_2.e);
                            long defaultNavigationIcon = D.P_2.d(colorScheme, F.o_2.d);
                            long defaultTitle = D.P_2.d(colorScheme, F.o_2.b);
                            long defaultAction = D.P_2.d(colorScheme, F.o_2.f);
                            i1_2 createdColors = new i1_2(defaultContainer, defaultScrolledContainer, defaultNavigationIcon, defaultTitle, defaultAction);
                            colorScheme.O = createdColors;
                            defaultColors = createdColors;
                        }
                        // 16 is the unspecified color value
                        D.x_2.b(titleContent, null, navigationIcon, null, 0.0f, null, new i1_2(
                                containerColor == 16 ? defaultColors.a : containerColor,
                                contentColor != 16 ? contentColor : defaultColors.b,
                                contentColor != 16 ? contentColor : defaultColors.c,
                                contentColor != 16 ? contentColor : defaultColors.d,
                                contentColor == 16 ? defaultColors.e : contentColor), composer, 390);
                    }
                    return unit;
                }
        }
    }
}
