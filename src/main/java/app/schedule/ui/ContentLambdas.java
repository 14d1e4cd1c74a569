/*
 * Wraps the signing-in content and four login-form pieces in static O.b_2 objects, each with its
 * own fixed int key and false, so every caller shares one instance per piece.
 */
package app.schedule.ui;

/** Remembered composable lambda singletons. */
public abstract class ContentLambdas {
    public static final O.b_2 signingInLambda =
            new O.b_2(-1875242094, AuthAndUpdateContent.signingInCard, false);

    public static final O.b_2 usernameLambda =
            new O.b_2(-1035407472, LocationAndLoginFormContent.usernameLabel, false);

    public static final O.b_2 personIconLambda =
            new O.b_2(-561493486, LocationAndLoginFormContent.personIcon, false);

    public static final O.b_2 passwordLambda =
            new O.b_2(212150201, LocationAndLoginFormContent.passwordLabel, false);

    public static final O.b_2 lockIconLambda =
            new O.b_2(376957371, LocationAndLoginFormContent.lockIcon, false);

}
