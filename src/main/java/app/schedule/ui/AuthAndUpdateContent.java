/*
 * Builds the UI content for ten shared instances of a three-argument callback, each fixed to one
 * variant: a signing-in block, a not-linked notice, and the labels inside sign-out, permission and
 * update buttons. e() switches on variant, casts arg1 to the receiver scope and arg2 to G.p_2, and
 * reads arg3 as the changed bits. Every path returns Unit. Cases 0 and 1 emit their own layout
 * node and close it with composer.p(true) after their children, while the button cases emit only
 * text, plus a cached icon for sign-out. The not-linked and update texts come from
 * LocalizedStrings.lookup; the rest are fixed strings.
 */
package app.schedule.ui;

import D.C0_2;
import D.b1_2;
import D.f0_2;

import G.n0;

import app.driver.LocalizedStrings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/** Composable lambda bodies for the sign-in state, permission prompts and update buttons. */
public final class AuthAndUpdateContent implements J3.f_2 {

    /**
     * Each constant's argument is the variant that e() switches on: 0 through 8 reach their own
     * case, and 9 falls into default along with any other value.
     */
    public static final AuthAndUpdateContent signingInCard = new AuthAndUpdateContent(0);
    public static final AuthAndUpdateContent notLinkedCard = new AuthAndUpdateContent(1);
    public static final AuthAndUpdateContent signOutButton = new AuthAndUpdateContent(2);
    public static final AuthAndUpdateContent allowButton = new AuthAndUpdateContent(3);
    public static final AuthAndUpdateContent notNowButton = new AuthAndUpdateContent(4);
    public static final AuthAndUpdateContent grantAlarmButton = new AuthAndUpdateContent(5);
    public static final AuthAndUpdateContent updateButton = new AuthAndUpdateContent(6);
    public static final AuthAndUpdateContent apkButton = new AuthAndUpdateContent(7);
    public static final AuthAndUpdateContent laterButton = new AuthAndUpdateContent(8);
    public static final AuthAndUpdateContent defaultUpdateButton = new AuthAndUpdateContent(9);

    /**
     * variant is set once in the constructor and read only by the switch in e(); since the
     * constructor is public, callers can create more instances, and any value outside 0..8 renders
     * the default update label.
     */
    public final int variant;
    public AuthAndUpdateContent(int variant) { this.variant = variant; }

    @Override
    public final Object e(Object arg1, Object arg2, Object arg3) {
        // m is the base value handed to every modifier helper below, and u is what every case
        // returns, so callers always receive Unit.INSTANCE whether the branch drew or skipped.
        S.l_2 m = S.l_2.a;
        Unit u = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                l.t_2 visibilityScope = (l.t_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                // Emits the layout node and applies its measure policy, locals and modifier.
                r.t_2 measurePolicy = r.r_2.a(r.j_2.c, S.b_2.q, composer, 48);
                int compositeKey = composer.P;
                n0 localMap = composer.m();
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
                // F0.q_2.t runs only when O_3 is true or areEqual returns false for composer.K()
                // and compositeKey; on the other path the key step is left out entirely.
                if (composer.O_3 || !Intrinsics.areEqual(composer.K(), compositeKey)) {
                    F0.q_2.t(compositeKey, composer, compositeKey, setCompositeKey);
                }
                G.d_2.R(composer, q0.i_2.c, materialized);

                long col0 = Z.N_2.d(4278238420L);
                // The indicator's colour literal is the same one used as the person, lock and
                // support icon tint in LocationAndLoginFormContent, so keeping them matched means
                // editing all of those together.
                C0_2.a(androidx.compose.foundation.layout.c_2.i(m, 22), col0, 2, 0L, 0, composer, 438);

                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 6));

                // The caption is passed as a literal rather than looked up through
                // LocalizedStrings.lookup like the not-linked texts.
                b1_2.b("Signing in automatically...", null, Z.N_2.d(4286630852L), i0.c_2.u(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);

                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(m, 14));
                // p(true) comes after the last child and pairs with the Y() call above; every case
                // in this class that calls Y() ends its node this way before returning.
                composer.p(true);
                return u;
            }
            case 1: {
                r.u_2 cardScope = (r.u_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                int changed = ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Skip rule: when changed & 0x11 equals 16 and composer.B() is true, only
                // composer.P() runs. For example, changed = 0x10 gives 16, so the body can be
                // skipped, while changed = 0x11 gives 17 and changed = 0 gives 0, and both draw
                // it. Cases 2 through 9 use the same test.
                if (((changed & 0x11) == 16) && composer.B()) {
                    composer.P();
                } else {
                    // Unlike case 0, the node's modifier is derived from m with 14 instead of
                    // being m itself, and the measure policy is built from S.b_2.p and 0 rather
                    // than S.b_2.q and 48.
                    S.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.e(m, 14);
                    // Emits the layout node and applies its measure policy, locals and modifier.
                    r.t_2 measurePolicy = r.r_2.a(r.j_2.c, S.b_2.p, composer, 0);
                    int compositeKey = composer.P;
                    n0 localMap = composer.m();
                    S.o_2 materialized = S.a_2.c(composer, paddedModifier);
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
                    // Title and body are both looked up by key; the title also passes E0.l_2.i and
                    // size 13, while the body passes null in that slot and size 12, and the two
                    // use different colour literals.
                    b1_2.b(LocalizedStrings.lookup("not_linked_title"), null, Z.N_2.d(4293874512L), i0.c_2.u(13), E0.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                    b1_2.b(LocalizedStrings.lookup("not_linked"), null, Z.N_2.d(4293892762L), i0.c_2.u(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                    composer.p(true);
                }
                return u;
            }
            case 2: {
                r.P_2 rowScope = (r.P_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                int changed = ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // The icon vector is built once: the path commands below run only while the
                    // static I1.f_2.a_3 is null, and the finished vector is stored back there so
                    // later calls reuse it.
                    f0.e_2 iconVec = I1.f_2.a_3;
                    if (iconVec == null) {
                        f0.d_2 vectorBuilder = new f0.d_2("AutoMirrored.Filled.Logout", true);
                        int defaultFillType = f0.B.a;
                        Z.W_2 color = new Z.W_2(Z.u_2.b);
                        f0.f_2 pathBuilder = new f0.f_2();
                        pathBuilder.i(17.0f, 7.0f);
                        pathBuilder.h(-1.41f, 1.41f);
                        pathBuilder.g(18.17f, 11.0f);
                        pathBuilder.e(8.0f);
                        pathBuilder.k(2.0f);
                        pathBuilder.f(10.17f);
                        pathBuilder.h(-2.58f, 2.58f);
                        pathBuilder.g(17.0f, 17.0f);
                        pathBuilder.h(5.0f, -5.0f);
                        pathBuilder.b();
                        pathBuilder.i(4.0f, 5.0f);
                        pathBuilder.f(8.0f);

                        // firstVertical is appended straight to pathBuilder.d, the list later
                        // handed to f0.d_2.a, so its place between f(8.0f) and e(4.0f) fixes where
                        // it falls in the path; secondVertical works the same way just before the
                        // closing b().
                        f0.v_2 firstVertical = new f0.v_2(3.0f);
                        pathBuilder.d.add(firstVertical);

                        pathBuilder.e(4.0f);
                        pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.k(14.0f);
                        pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.f(8.0f);
                        pathBuilder.k(-2.0f);
                        pathBuilder.e(4.0f);

                        f0.v_2 secondVertical = new f0.v_2(5.0f);
                        pathBuilder.d.add(secondVertical);

                        pathBuilder.b();
                        f0.d_2.a(vectorBuilder, pathBuilder.d, color);
                        iconVec = vectorBuilder.b();
                        I1.f_2.a_3 = iconVec;
                    }
                    // The icon tint and the Sign Out label use the same colour literal, which also
                    // colours the not-linked title and the leading icon in
                    // LocationAndLoginFormContent.
                    f0_2.a(iconVec, null, androidx.compose.foundation.layout.c_2.i(m, 18), Z.N_2.d(4293874512L), composer, 3504, 0);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(8));
                    b1_2.b("Sign Out", null, Z.N_2.d(4293874512L), i0.c_2.u(14), E0.l_2.g, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
                }
                return u;
            }
            case 3: {
                r.P_2 rowScope = (r.P_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                int changed = ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if (((changed & 0x11) == 16) && composer.B()) {
                    composer.P();
                } else {
                    // The Allow label uses Z.u_2.c as its colour and E0.l_2.i, the same value
                    // passed by the not-linked title and the default case.
                    b1_2.b("Allow", null, Z.u_2.c, 0L, E0.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
                }
                return u;
            }
            case 4: {
                r.P_2 rowScope = (r.P_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                int changed = ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (((changed & 0x11) == 16) && composer.B()) {
                    composer.P();
                } else {
                    b1_2.b("Not now", null, Z.N_2.d(4286091420L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                return u;
            }
            case 5: {
                r.P_2 rowScope = (r.P_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                int changed = ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((changed & 0x11) == 16) && composer.B())) {
                    composer.P();
                } else {
                    b1_2.b("Grant exact-alarm permission", null, Z.N_2.d(4280693304L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                return u;
            }
            case 6: {
                r.P_2 rowScope = (r.P_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                int changed = ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Case 6 and the default case both show the upd_update string; they differ
                    // only in that case 6 passes size 18 and E0.l_2.j, while the default passes 0L
                    // and E0.l_2.i.
                    b1_2.b(LocalizedStrings.lookup("upd_update"), null, 0L, i0.c_2.u(18), E0.l_2.j, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                }
                return u;
            }
            case 7: {
                r.P_2 rowScope = (r.P_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                int changed = ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if (((changed & 0x11) == 16) && composer.B()) {
                    composer.P();
                } else {
                    b1_2.b(LocalizedStrings.lookup("upd_apk"), null, 0L, i0.c_2.u(15), E0.l_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                }
                return u;
            }
            case 8: {
                r.P_2 rowScope = (r.P_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                int changed = ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // The label colour is derived from Z.u_2.c with factor 0.8f instead of a
                    // literal, so it follows whatever Z.u_2.c holds.
                    long white80 = Z.u_2.c(Z.u_2.c, 0.8f);
                    b1_2.b(LocalizedStrings.lookup("upd_later"), null, white80, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                }
                return u;
            }
            // Variant 9 reaches this branch because the switch has no case 9; any other unmatched
            // value, negative or larger, shows this label too.
            default: {
                r.P_2 rowScope = (r.P_2) arg1;
                G.p_2 composer = (G.p_2) arg2;
                int changed = ((Number)arg3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((changed & 0x11) == 16) && composer.B())) {
                    composer.P();
                } else {
                    b1_2.b(LocalizedStrings.lookup("upd_update"), null, 0L, 0L, E0.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                }
                return u;
            }
        }
    }
}
