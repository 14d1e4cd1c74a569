/*
 * Builds the content for eleven shared instances of a two-argument callback, covering the login
 * form's labels and icons, a background-location disclosure, and a settings label and back icon.
 * g() switches on variant, casts arg1 to G.p_2, and reads arg2 as the changed bits. Every case
 * returns Unit. The person, lock and back-arrow vectors are built lazily into static fields
 * and reused after the first call, while variants 4 and 5 share the vector from M3.a_2.s() and
 * variant 6 uses z1.x_2.r(). Only variant 8 emits its own layout node, which wraps three
 * paragraphs.
 */
package app.schedule.ui;

import D.b1_2;
import D.f0_2;

import G.n0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/** Location disclosure + login form composable lambdas. */
public final class LocationAndLoginFormContent implements J3.e_2 {

    /**
     * Each constant's argument selects the branch in g(); 0 through 9 have their own case, and 10,
     * backArrowIcon, falls into default.
     */
    public static final LocationAndLoginFormContent usernameLabel = new LocationAndLoginFormContent(0);
    public static final LocationAndLoginFormContent personIcon = new LocationAndLoginFormContent(1);
    public static final LocationAndLoginFormContent passwordLabel = new LocationAndLoginFormContent(2);
    public static final LocationAndLoginFormContent lockIcon = new LocationAndLoginFormContent(3);
    public static final LocationAndLoginFormContent trailingIcon = new LocationAndLoginFormContent(4);
    public static final LocationAndLoginFormContent leadingIcon = new LocationAndLoginFormContent(5);
    public static final LocationAndLoginFormContent supportIcon = new LocationAndLoginFormContent(6);
    public static final LocationAndLoginFormContent backgroundLocationTitle = new LocationAndLoginFormContent(7);
    public static final LocationAndLoginFormContent locationDisclosure = new LocationAndLoginFormContent(8);
    public static final LocationAndLoginFormContent settingsLabel = new LocationAndLoginFormContent(9);
    public static final LocationAndLoginFormContent backArrowIcon = new LocationAndLoginFormContent(10);

    /**
     * variant is fixed at construction and only the switch in g() reads it; any value outside 0..9
     * draws the back-arrow icon.
     */
    public final int variant;
    public LocationAndLoginFormContent(int variant) { this.variant = variant; }

    @Override
    public final Object g(Object arg1, Object arg2) {
        S.l_2 m = S.l_2.a;
        Unit u = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                G.p_2 composer = (G.p_2) arg1;
                // Skip rule: when arg2 & 3 equals 2 and composer.B() is true, only composer.P()
                // runs. For example, arg2 = 2 and arg2 = 6 both give 2 and may skip, while arg2 =
                // 3 gives 3 and arg2 = 0 gives 0, so both draw. Every case here uses this two-bit
                // test instead of the 0x11 mask in AuthAndUpdateContent.
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The Username and Password labels pass every optional slot as 0L or null, so
                    // only the string differs between cases 0 and 2.
                    b1_2.b("Username", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return u;
            }
            case 1: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The person vector is built only while the static A1.v_2.b is null and is
                    // then stored there; the back-arrow vector in the default case uses A1.v_2.a_3
                    // of the same class, so the two fields must not be swapped.
                    f0.e_2 iconVec = A1.v_2.b;
                    if (iconVec == null) {
                        f0.d_2 vectorBuilder = new f0.d_2("Filled.Person", false);
                        int defaultFillType = f0.B.a;
                        Z.W_2 color = new Z.W_2(Z.u_2.b);
                        f0.f_2 pathBuilder = new f0.f_2();
                        pathBuilder.i(12.0f, 12.0f);
                        pathBuilder.d(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        pathBuilder.j(-1.79f, -4.0f, -4.0f, -4.0f);
                        pathBuilder.j(-4.0f, 1.79f, -4.0f, 4.0f);
                        pathBuilder.j(1.79f, 4.0f, 4.0f, 4.0f);
                        pathBuilder.b();
                        pathBuilder.i(12.0f, 14.0f);
                        pathBuilder.d(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        pathBuilder.k(2.0f);
                        pathBuilder.f(16.0f);
                        pathBuilder.k(-2.0f);
                        pathBuilder.d(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        pathBuilder.b();
                        f0.d_2.a(vectorBuilder, pathBuilder.d, color);
                        iconVec = vectorBuilder.b();
                        A1.v_2.b = iconVec;
                    }
                    // The person and lock icons pass a null modifier with 3120 and 4, and share
                    // their tint literal with the support icon and with the indicator in
                    // AuthAndUpdateContent's signing-in case.
                    f0_2.a(iconVec, null, null, Z.N_2.d(4278238420L), composer, 3120, 4);
                }
                return u;
            }
            case 2: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    b1_2.b("Password", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return u;
            }
            case 3: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The lock vector is cached in u2.a_2.c under the same null-then-store rule as
                    // the person icon.
                    f0.e_2 iconVec = u2.a_2.c;
                    if (iconVec == null) {
                        f0.d_2 vectorBuilder = new f0.d_2("Filled.Lock", false);
                        int defaultFillType = f0.B.a;
                        Z.W_2 color = new Z.W_2(Z.u_2.b);
                        f0.f_2 pathBuilder = new f0.f_2();
                        pathBuilder.i(18.0f, 8.0f);
                        pathBuilder.f(-1.0f);
                        pathBuilder.g(17.0f, 6.0f);
                        pathBuilder.d(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);

                        // curveNode is added to pathBuilder.d directly rather than through a
                        // builder method, so it lands right after the d(...) call above and before
                        // k(2.0f).
                        f0.o_2 curveNode = new f0.o_2(7.0f, 3.24f, 7.0f, 6.0f);
                        pathBuilder.d.add(curveNode);

                        pathBuilder.k(2.0f);
                        pathBuilder.g(6.0f, 8.0f);
                        pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.k(10.0f);
                        pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.f(12.0f);
                        pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.g(20.0f, 10.0f);
                        pathBuilder.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.b();
                        pathBuilder.i(12.0f, 17.0f);
                        pathBuilder.d(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder.j(0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder.j(2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.j(-0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder.b();
                        pathBuilder.i(15.1f, 8.0f);
                        pathBuilder.g(8.9f, 8.0f);
                        pathBuilder.g(8.9f, 6.0f);
                        pathBuilder.d(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                        pathBuilder.d(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f);
                        pathBuilder.k(2.0f);
                        pathBuilder.b();
                        f0.d_2.a(vectorBuilder, pathBuilder.d, color);
                        iconVec = vectorBuilder.b();
                        u2.a_2.c = iconVec;
                    }
                    f0_2.a(iconVec, null, null, Z.N_2.d(4278238420L), composer, 3120, 4);
                }
                return u;
            }
            case 4: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Cases 4 and 5 draw the same vector from M3.a_2.s(); case 4 passes a null
                    // modifier with 3120 and 4, case 5 passes a modifier from c_2.i(m, 20) with
                    // 3504 and 0, and the two have different tints.
                    f0_2.a(M3.a_2.s(), null, null, Z.N_2.d(4289773253L), composer, 3120, 4);
                }
                return u;
            }
            case 5: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    f0_2.a(M3.a_2.s(), null, androidx.compose.foundation.layout.c_2.i(m, 20), Z.N_2.d(4293874512L), composer, 3504, 0);
                }
                return u;
            }
            case 6: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Case 6 takes its vector from z1.x_2.r() and is the only icon here given 32
                    // for its modifier.
                    f0_2.a(z1.x_2.r(), null, androidx.compose.foundation.layout.c_2.i(m, 32), Z.N_2.d(4278238420L), composer, 3504, 0);
                }
                return u;
            }
            case 7: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // textAlign, built from 3, fills the slot that other labels leave null, and
                    // the title also passes size 18 and E0.l_2.i.
                    K0.i_2 textAlign = new K0.i_2(3);
                    b1_2.b("Allow background location?", null, Z.u_2.c, i0.c_2.u(18), E0.l_2.i, 0L, textAlign, 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
                }
                return u;
            }
            case 8: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Emits the layout node and applies its measure policy, locals and modifier.
                    r.t_2 measurePolicy = r.r_2.a(r.j_2.c, S.b_2.p, composer, 0);
                    int compositeKey = composer.P;
                    n0 localMap = composer.m();
                    // The node's modifier is m itself, with S.b_2.p and 0 for the measure policy,
                    // the same policy inputs as AuthAndUpdateContent's not-linked card.
                    S.o_2 materialized = S.a_2.c(composer, m);
                    q0.n_2 nodeFactory = q0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    G.d_2.R(composer, q0.i_2.e, measurePolicy);
                    G.d_2.R(composer, q0.i_2.d, localMap);
                    q0.h_2 setCompositeKey = q0.i_2.f;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.K(), compositeKey)) {
                        F0.q_2.t(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    G.d_2.R(composer, q0.i_2.c, materialized);

                    // The three disclosure paragraphs are fixed strings separated by r.c_2.a calls
                    // with 12. The first two share size 14 and a colour, with the second adding
                    // E0.l_2.h. The third uses size 12 and a colour shared with the Not now label.
                    b1_2.b("BusRoute Driver collects your location data to share your bus position with the school in real time, so staff and parents can see where the bus is and students are picked up and dropped off safely.", null, Z.N_2.d(4289773253L), i0.c_2.u(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 12));

                    b1_2.b("This happens even when the app is closed or not in use, so tracking keeps working while you drive with the screen off.", null, Z.N_2.d(4289773253L), i0.c_2.u(14), E0.l_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 12));

                    b1_2.b("Location is only sent while you are on an active shift. You can turn it off at any time in your device settings.", null, Z.N_2.d(4286091420L), i0.c_2.u(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                    // p(true) follows the third paragraph, so all three texts and both spacers sit
                    // inside the node opened after Y().
                    composer.p(true);
                }
                return u;
            }
            case 9: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The Settings label uses Z.u_2.c, the same colour as the background-location
                    // title and the back-arrow tint.
                    b1_2.b("Settings", null, Z.u_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                return u;
            }
            // backArrowIcon (10) and any other unmatched variant reach this branch.
            default: {
                G.p_2 composer = (G.p_2) arg1;
                if ((((Number)arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The back-arrow vector is built on first use and kept in A1.v_2.a_3, then
                    // drawn with Z.u_2.c as its tint and no modifier.
                    f0.e_2 iconVec = A1.v_2.a_3;
                    if (iconVec == null) {
                        f0.d_2 vectorBuilder = new f0.d_2("AutoMirrored.Filled.ArrowBack", true);
                        int defaultFillType = f0.B.a;
                        Z.W_2 color = new Z.W_2(Z.u_2.b);
                        f0.f_2 pathBuilder = new f0.f_2();
                        pathBuilder.i(20.0f, 11.0f);
                        pathBuilder.e(7.83f);
                        pathBuilder.h(5.59f, -5.59f);
                        pathBuilder.g(12.0f, 4.0f);
                        pathBuilder.h(-8.0f, 8.0f);
                        pathBuilder.h(8.0f, 8.0f);
                        pathBuilder.h(1.41f, -1.41f);
                        pathBuilder.g(7.83f, 13.0f);
                        pathBuilder.e(20.0f);
                        pathBuilder.k(-2.0f);
                        pathBuilder.b();
                        f0.d_2.a(vectorBuilder, pathBuilder.d, color);
                        iconVec = vectorBuilder.b();
                        A1.v_2.a_3 = iconVec;
                    }
                    f0_2.a(iconVec, null, null, Z.u_2.c, composer, 3120, 4);
                }
                return u;
            }
        }
    }
}
