/*
 * The settings screen's card: a rounded, translucent card whose body (CardContentLambda variant 0)
 * shows the emoji and the title in a row, then the given content with the card's column as its
 * receiver.
 */
package components;

import D.E0_2;

import app.schedule.ui.CardContentLambda;

public abstract class SettingsCards {

    public static void SettingsCard(String title, String emoji, O.b_2 content, G.p_2 composer, int changed) {
        D.J_2 colors = E0_2.g(Z.u_2.c(Z.u_2.c, 0.08f), composer);
        E0_2.c(androidx.compose.foundation.layout.c_2.a, u.e_2.a(16), colors, null,
                O.c_2.c(-1326458216, new CardContentLambda(content, emoji, title, 0), composer), composer, 6, 0);
    }
}
