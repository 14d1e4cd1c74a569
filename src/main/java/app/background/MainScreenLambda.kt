/*
 * The driver app's whole screen, drawn inside MainActivity's setContent. A NavController keeps
 * three routes: "login" (the sign-in form), "main" (tracking status, update banner, the one-time
 * setup checklist, and the settings and sign-out buttons) and "settings" (the three settings cards
 * under a top bar). It starts on "main" when a user is saved with an auth token (as MainActivity's
 * first sync tests), else on "login". Signing in runs signInCoroutine; the "auto_login" extra of
 * the bus-window prompt signs in with the saved credentials. Sign-out (ActionRunnable kind 3)
 * brings the controller back to "login".
 */
package app.background

import D.E0_2
import D.b1_2
import G.j0_2
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.navOptions
import app.AppGlobals
import app.driver.AppPrefs
import app.driver.AppVersionInfo
import app.driver.AutoStartManager
import app.driver.LocalizedStrings
import app.driver.SetupIssues
import app.driver.StoreLauncher
import app.driver.UpdatePolicy
import app.model.BusSchedule
import app.model.ErrorType
import app.model.TrackingStates
import app.schedule.ui.ActionButtonContent
import app.schedule.ui.AnimatedTrackingCard
import app.schedule.ui.AuthAndUpdateContent
import app.schedule.ui.ButtonStateContent
import app.schedule.ui.ContentLambdas
import app.schedule.ui.LabelContent
import app.schedule.ui.LocationAndLoginFormContent
import app.schedule.ui.ScheduleSectionContent
import app.schedule.ui.ScreenContentLambda
import app.schedule.ui.SectionLambda
import app.schedule.ui.ToggleSectionLambda
import com.example.ayendaschooldrivers.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The three route names. Any route other than MAIN or SETTINGS, including none yet, draws the
 * login form.
 */
private const val LOGIN = "login"
private const val MAIN = "main"
private const val SETTINGS = "settings"

/** The states the routes share; each is kept across renders by remember. */
private class MainStates(context: Context) {
    /**
     * The form starts with the saved user name, or empty when none is saved, so a returning driver
     * types only the password.
     */
    val username = state(AutoStartManager.getSavedUsername(context) ?: "")
    /**
     * The password always starts empty. signIn clears it again after a successful sign-in, so it
     * never stays in the form.
     */
    val password = state("")
    /**
     * signIn sets exactly one of these two flags, chosen by its automatic argument. While either
     * is true, the login button is disabled.
     */
    val signingIn = state(false)
    val autoSigningIn = state(false)
    val loginMessage = state<String?>(null)
    /**
     * This value is read once when the states are built. The settings button in mainRoute reloads
     * it before navigating.
     */
    val schedule = state<BusSchedule?>(AppPrefs.getSchoolInfo(context))
    val scheduleBusy = state(false)
    val autoLaunch = state(AppPrefs.isAutoLaunchEnabled(context))
    /**
     * This starts as the current permission and is read again on every ON_RESUME, because the
     * permission can change on a settings page.
     */
    val exactAlarms = state(canScheduleExactAlarms(context))
    /**
     * When true, setupChecklist shows the background-location disclosure dialog; the Fix button of
     * BG_LOCATION sets it.
     */
    val disclosure = state(false)
    /**
     * This starts true, so an optional update banner shows until its Later action is given this
     * state. A required banner never reads it.
     */
    val updateShown = state(true)
    /** Bumped when the activity resumes or the checklist changes, so the checklist is read again. */
    val checks = state(0)
}

private fun <T> state(value: T): j0_2<T> = G.d_2.J(value, G.W_2.i)

/**
 * Below API 31 there is no exact-alarm permission, so this is true. From then on it asks
 * AlarmManager, the same test AppGlobals.setAlarm uses.
 */
private fun canScheduleExactAlarms(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()

fun MainScreenLambda(context: MainActivity, banner: Pair<UpdatePolicy, AppVersionInfo>?) {
    val composer = currentComposer
    // Because of remember, the controller and the shared states outlive recompositions, so the
    // route and typed text survive redraws.
    val nav = remember { l1.B(context) }
    val scope = rememberCoroutineScope()
    val states = remember { MainStates(context) }
    // The observer is added inside remember, so it is registered once rather than on every
    // recomposition.
    remember {
        // Back from a settings page: permissions may have changed there.
        context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                states.exactAlarms.value = canScheduleExactAlarms(context)
                // Bumping checks changes a value setupChecklist reads, so the checklist recomposes
                // and SetupIssues.missing runs again.
                states.checks.value = states.checks.value + 1
            }
        })
    }
    LaunchedEffect(Unit) {
        val intent = context.intent
        if (intent != null && intent.getBooleanExtra("auto_login", false)) {
            // The extra is removed before signing in, so the same intent cannot start a second
            // automatic sign-in when this effect runs again.
            intent.removeExtra("auto_login")
            val name = AutoStartManager.getSavedUsername(context)
            val password = AutoStartManager.getSavedPassword(context)
            // With either saved credential missing, nothing happens and the login form stays as it
            // is.
            if (name != null && password != null) signIn(context, nav, states, name, password, automatic = true)
        }
    }

    val prefs = AppPrefs.getPrefs(context)
    // The test is userId > 0, not != -1 as in AppGlobals.initialize. A saved userId of 0 with a
    // token therefore starts on LOGIN.
    nav.setStartDestination(if (prefs.getInt("userId", -1) > 0 && AppPrefs.getAuthToken(context) != null) MAIN else LOGIN)
    // The route is read from the controller on each render, so navigate() changes what this when
    // draws.
    when (nav.currentRoute) {
        MAIN -> mainRoute(context, nav, states, banner, composer)
        SETTINGS -> {
            // The top bar comes first, then the schedule cards on the same states the settings
            // button has just refreshed.
            ScreenContentLambda(nav, 1).g(composer, 6)
            ScheduleSectionContent(context, scope, states.schedule, states.scheduleBusy,
                states.autoLaunch, states.exactAlarms).e(r.J_2(0f, 0f, 0f, 0f), composer, 6)
        }
        else -> loginRoute(context, nav, scope, states, composer)
    }
}

/** Signs in and goes to the main route, or leaves the message on the login route. */
private suspend fun signIn(context: MainActivity, nav: l1.B, states: MainStates, name: String, password: String, automatic: Boolean) {
    // An automatic sign-in shows the signing-in card, while a manual one shows the button's busy
    // state.
    val busy = if (automatic) states.autoSigningIn else states.signingIn
    busy.value = true
    // An old error is cleared before the attempt, so it does not stay on screen during a new one.
    states.loginMessage.value = null
    val message = signInCoroutine(context, name, password)
    busy.value = false
    // A non-null result is the text to show. The route changes only when the result is null.
    if (message != null) {
        states.loginMessage.value = message
        return
    }
    states.password.value = ""
    // popUpTo(LOGIN) with inclusive removes the form from the back stack, so Back from main does
    // not return to it. launchSingleTop keeps a second MAIN off the top.
    nav.navigate(MAIN, navOptions {
        popUpTo(LOGIN) { inclusive = true }
        launchSingleTop = true
    })
}

private fun loginRoute(context: MainActivity, nav: l1.B, scope: CoroutineScope, states: MainStates, composer: G.p_2) {
    text(composer, LocalizedStrings.lookup("sign_in"), 24, E0.l_2.i)
    spacer(composer, 16)
    // AnimatedVisibility: the card shows only while the automatic sign-in runs.
    if (states.autoSigningIn.value) ContentLambdas.signingInLambda.e(l.t_2.a, composer, 6)
    OutlinedTextField(states.username.value, { states.username.value = it },
        label = ContentLambdas.usernameLambda, leadingIcon = ContentLambdas.personIconLambda, composer = composer)
    OutlinedTextField(states.password.value, { states.password.value = it },
        label = ContentLambdas.passwordLambda, leadingIcon = ContentLambdas.lockIconLambda, isPassword = true, composer = composer)
    // The message line shows only after a sign-in returned text, and it disappears when the next
    // attempt starts.
    states.loginMessage.value?.let {
        spacer(composer, 8)
        text(composer, it, 13, color = Z.N_2.d(4293874512L))
    }
    spacer(composer, 16)
    // The button is disabled during either kind of sign-in, not just the manual one.
    val busy = states.signingIn.value || states.autoSigningIn.value
    E0_2.b(J3.a_2 {
        // This check stops a quick second tap from starting a second manual sign-in before
        // recomposition disables the button.
        if (!states.signingIn.value) scope.launch {
            signIn(context, nav, states, states.username.value, states.password.value, automatic = false)
        }
        Unit
    }, androidx.compose.foundation.layout.c_2.a, !busy, null, D.z_2.a(Z.N_2.d(4278238420L), 0L, composer, 14), null, null, null,
        O.b_2(-1544906571, ButtonStateContent(states.signingIn, 0), false), composer, 805306416, 488)
}

private fun mainRoute(context: MainActivity, nav: l1.B, states: MainStates, banner: Pair<UpdatePolicy, AppVersionInfo>?, composer: G.p_2) {
    // The in-memory user is preferred. When it is null, the saved user name is used instead; with
    // neither, no name line is drawn.
    val user = AppGlobals.currentUser?.username ?: AutoStartManager.getSavedUsername(context)
    if (user != null) text(composer, "👤 $user", 18, E0.l_2.i)
    // Only an explicit true counts as tracking, so a null state shows as off.
    text(composer, LocalizedStrings.lookup(if (TrackingStates.isTrackingState.value == true) "tracking_on" else "tracking_off"), 14)
    val queued = TrackingStates.pendingCount.g()
    // The queued line appears only when at least one item waits. A count of 0 hides it.
    if (queued > 0) text(composer, LocalizedStrings.format("queued", queued), 12)
    spacer(composer, 10)

    // The status card explains why points are not going out: GPS off or the last send failed.
    val gpsOn = TrackingStates.gpsEnabled.value == true
    // The not-linked card shows only while GPS is on. With GPS off and errorType NOT_LINKED, the
    // animated card shows instead. A null lastSendOk with GPS on shows neither card.
    if (gpsOn && TrackingStates.errorType.value == ErrorType.NOT_LINKED) {
        E0_2.c(androidx.compose.foundation.layout.c_2.a, u.e_2.a(14), null, null,
            O.b_2(-2093512734, AuthAndUpdateContent.notLinkedCard, false), composer, 6, 0)
    } else if (!gpsOn || TrackingStates.lastSendOk.value == false) {
        AnimatedTrackingCard(m.H_2(1f), context, TrackingStates.gpsEnabled, TrackingStates.errorType, TrackingStates.errorMessage)
            .e(l.t_2.a, composer, 6)
    }

    updateBanner(context, states, banner, composer)
    setupChecklist(context, states, composer)

    spacer(composer, 16)
    E0_2.d(J3.a_2 {
        // The schedule and the switch are reloaded from the preferences before opening settings,
        // since a sync may have saved a new schedule after the states were built.
        states.schedule.value = AppPrefs.getSchoolInfo(context)
        states.autoLaunch.value = AppPrefs.isAutoLaunchEnabled(context)
        nav.navigate(SETTINGS)
        Unit
    }, null, false, null, O.b_2(-1011338429, LocationAndLoginFormContent.settingsLabel, false), composer, 196608)
    // Sign-out is ActionRunnable kind 3 given the controller, so it can move the screen back to
    // login.
    E0_2.b(ActionRunnable(context, 3, nav), androidx.compose.foundation.layout.c_2.a, false, null,
        D.z_2.a(Z.u_2.c(Z.u_2.c, 0.08f), 0L, composer, 14), null, null, null,
        O.b_2(1683329450, AuthAndUpdateContent.signOutButton, false), composer, 805306416, 492)
}

/** The banner MainActivity's update check set: a required update always shows, an optional one until Later. */
private fun updateBanner(context: MainActivity, states: MainStates, banner: Pair<UpdatePolicy, AppVersionInfo>?, composer: G.p_2) {
    // With no banner from the update check, nothing is drawn.
    val (policy, info) = banner ?: return
    // This is the store action. With a storeUrl it opens that URL through kind 1; otherwise it
    // falls back to StoreLauncher.openStore.
    val store: () -> Any? = info.storeUrl?.let { ActionRunnable(context, 1, it) } ?: { StoreLauncher.openStore(context) }
    when (policy) {
        UpdatePolicy.REQUIRED -> ToggleSectionLambda(info, TrackingStates.isTrackingState.value == true, store,
            info.apkUrl?.let { ActionRunnable(context, 1, it) } ?: store, 0).g(composer, 6)
        UpdatePolicy.OPTIONAL -> if (states.updateShown.value) {
            // Later is kind 2 given updateShown, the same kind the disclosure dialog's buttons use
            // with their own state.
            SectionLambda(info, store, ActionRunnable({}, 2, states.updateShown), 0).g(composer, 6)
        }
        UpdatePolicy.NONE -> {}
    }
}

/** What automatic start still needs, each with its Fix button (ActionRunnable kind 4). */
private fun setupChecklist(context: MainActivity, states: MainStates, composer: G.p_2) {
    // Reading checks here makes this part depend on it, so each bump re-runs SetupIssues.missing
    // below.
    states.checks.value
    val issues = SetupIssues.missing(context)
    // With an empty list no card is drawn, but the disclosure dialog below can still show.
    if (issues.isNotEmpty()) {
        // Every key except background location opens its own page through SetupIssues.open, which
        // needs the key as a String.
        val onFix: (Any?) -> Unit = { key ->
            // Background location is asked for only after the disclosure.
            if (key == SetupIssues.BG_LOCATION) states.disclosure.value = true else SetupIssues.open(context, key as String)
        }
        spacer(composer, 12)
        E0_2.c(androidx.compose.foundation.layout.c_2.a, u.e_2.a(14), E0_2.g(Z.u_2.c(Z.u_2.c, 0.08f), composer), null,
            O.b_2(-736204415, J3.f_2 { _, c, _ ->
                val card = c as G.p_2
                text(card, LocalizedStrings.lookup("auto_start_title"), 16, E0.l_2.i)
                text(card, LocalizedStrings.lookup("auto_start_sub"), 12)
                for (issue in issues) {
                    spacer(card, 8)
                    text(card, issue.title, 14, E0.l_2.h)
                    text(card, issue.detail, 12, color = Z.N_2.d(4289773253L))
                    E0_2.f(ActionRunnable(onFix, 4, issue), null, false, null, null, null,
                        O.b_2(issue.key.hashCode(), LabelContent(LocalizedStrings.lookup("fix")), false), card, 0)
                    // Only the OEM item gets a second button. confirmOem records the confirmation,
                    // and bumping checks reads the list again at once.
                    if (issue.key == SetupIssues.OEM) {
                        E0_2.f(J3.a_2 {
                            SetupIssues.confirmOem(context)
                            states.checks.value = states.checks.value + 1
                            Unit
                        }, null, false, null, null, null,
                            O.b_2(-183905537, LabelContent(LocalizedStrings.lookup("oem_done")), false), card, 0)
                    }
                }
                Unit
            }, false), composer, 6, 0)
    }
    // The dialog sits outside the issues check, so it stays open while disclosure is true. Confirm
    // opens the background-location page, while dismiss only closes the dialog.
    if (states.disclosure.value) {
        AlertDialog(
            onDismissRequest = { states.disclosure.value = false },
            confirmButton = ActionButtonContent(ActionRunnable({ SetupIssues.open(context, SetupIssues.BG_LOCATION) }, 2, states.disclosure), 0),
            dismissButton = ActionButtonContent(ActionRunnable({}, 2, states.disclosure), 1),
            icon = LocationAndLoginFormContent.supportIcon,
            title = LocationAndLoginFormContent.backgroundLocationTitle,
            text = LocationAndLoginFormContent.locationDisclosure,
            composer = composer,
        )
    }
}

/**
 * Every line of text on these routes goes through this helper, so only the value, the size, an
 * optional weight and the colour vary.
 */
private fun text(composer: G.p_2, value: String, size: Int, weight: E0.l_2? = null, color: Long = Z.u_2.c) =
    b1_2.b(value, null, color, i0.c_2.u(size), weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058)

/**
 * This draws an empty vertical gap of the given height between items.
 */
private fun spacer(composer: G.p_2, height: Int) =
    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(S.l_2.a, height.toFloat()))
