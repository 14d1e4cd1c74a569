/*
 * Starts the driver app: on each launch it starts location tracking when the bus window allows it,
 * runs a first sync when a user id and auth token are saved, starts the polling and periodic sync
 * coroutines, and shows the main screen with an update banner. The banner lives in bannerState,
 * which the companion's updateBanner fills from an update check and which setContent reads, so
 * assigning it redraws the screen. Office open commands arrive as an intent extra in onCreate or
 * onNewIntent and are passed on to CommandActivity. onStart and onStop keep
 * CommandCenter.foregroundCount in step with whether the activity is visible.
 */
package com.example.ayendaschooldrivers

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.AppGlobals
import command.CommandParser
import app.driver.AppPrefs
import app.driver.AppScope
import app.driver.AppUpdateCheck
import app.driver.AutoStartManager
import app.driver.CommandCenter
import app.driver.AppVersionInfo as UpdateInfo
import app.driver.UpdatePolicy
import java.time.LocalDate
import app.json.JsonEnvelope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.background.launchPeriodicSyncCoroutine as LaunchPeriodicSyncCoroutine
import app.background.launchPollingCoroutine as LaunchPollingCoroutine
import app.background.MainScreenLambda
import app.background.syncLaunchCoroutine as SyncLaunchCoroutine

class MainActivity : ComponentActivity() {

    /**
     * Null means no banner; otherwise it holds the chosen policy together with the update info it
     * came from.
     */
    private val bannerState = mutableStateOf<Pair<UpdatePolicy, UpdateInfo>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppGlobals.initialize(this)

        // Inside the bus window: start tracking and keep the ensure tick going.
        if (AutoStartManager.isAutoLaunchAllowedNow(this)) {
            val ok = AutoStartManager.tryStartLocationService(0, this, "launch")
            // The ensure tick is scheduled only when the service actually started.
            if (ok) AppGlobals.scheduleEnsureTick(this)
        }

        val prefs = getSharedPreferences("ayenda_prefs", MODE_PRIVATE)
        val userId = prefs.getInt("userId", -1)
        // A user id of -1 means none is saved, so the first sync needs both an id above zero and a
        // token.
        if (userId > 0 && AppPrefs.getAuthToken(this) != null) {
            lifecycleScope.launch {
                SyncLaunchCoroutine(this@MainActivity, userId)
            }
        }

        CommandCenter.createChannels(this)

        // Coroutines on lifecycleScope are cancelled when the activity is destroyed.
        lifecycleScope.launch { LaunchPollingCoroutine(this@MainActivity) }

        // This is skipped after a sign out sets auto_paused_by_signout, even while the id and
        // token remain.
        if (isAutoStartAllowed()) {
            AppScope.start(this)
        }

        lifecycleScope.launch { LaunchPeriodicSyncCoroutine(this@MainActivity) }

        // On recreation the intent is the same one, so the command is handled only on a fresh
        // start.
        if (savedInstanceState == null) {
            handleOpenCommand(intent)
        }

        enableEdgeToEdge()
        setContent {
            val banner = bannerState.value
            MainScreenLambda(context = this, banner = banner)
        }
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the launch one.
        setIntent(intent)
        handleOpenCommand(intent)
    }

    private fun handleOpenCommand(intent: android.content.Intent?) {
        intent ?: return
        val raw = intent.getStringExtra("office_open_cmd") ?: return
        // Removing the extra keeps the same intent from opening the command a second time.
        intent.removeExtra("office_open_cmd")
        // Unparsable JSON is dropped silently.
        val parsed = runCatching { CommandParser.parse(JsonEnvelope(raw)) }.getOrNull() ?: return

        AutoStartManager.openOfficeWindow(this, parsed.commandId)

        // SINGLE_TOP reuses a CommandActivity already on top; any failure to launch is ignored.
        try {
            startActivity(
                android.content.Intent(this, CommandActivity::class.java)
                    .putExtra("driver_cmd", parsed.toPayload().apply {
                        // A command id of zero or below marks the payload as a local test.
                        if (parsed.commandId <= 0) put(true, "localTest")
                    }.toString())
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        } catch (_: Exception) {}
    }

    /**
     * This is the same user id and token test as in onCreate, plus the sign out pause flag.
     */
    fun isAutoStartAllowed(): Boolean =
        getSharedPreferences("ayenda_prefs", MODE_PRIVATE).getInt("userId", -1) > 0 &&
        AppPrefs.getAuthToken(this) != null &&
        !AppPrefs.getPrefs(this).getBoolean("auto_paused_by_signout", false)

    override fun onStart() {
        super.onStart()
        CommandCenter.foregroundCount.incrementAndGet()
    }

    override fun onStop() {
        super.onStop()
        // The count is clamped at zero so that an unmatched stop cannot leave it negative.
        val v = CommandCenter.foregroundCount.decrementAndGet()
        if (v < 0) CommandCenter.foregroundCount.set(0)
    }

    /** The banner refresh of the periodic sync loop. */
    suspend fun updateBanner() = updateBanner(this)

    companion object {
        /** No command id; CommandCenter reads it beside CommandActivity.NO_VALUE. */
        const val NO_VALUE = 0

        /**
         * Runs the update check on the IO dispatcher and returns with no change when it yields
         * null. The cases are tested in order, so a latestCode of 1 to 4 wins over required. For
         * example, latestCode 7, required false and minSupportedCode 2 give OPTIONAL.
         */
        suspend fun updateBanner(activity: MainActivity) {
            val info = withContext(Dispatchers.IO) { AppUpdateCheck(activity, null).invokeSuspend(Unit) as UpdateInfo? } ?: return
            val policy = when {
                info.latestCode in 1..4                     -> UpdatePolicy.NONE
                info.required                                -> UpdatePolicy.REQUIRED
                info.minSupportedCode > 4 &&
                    info.minSupportedCode > 0               -> UpdatePolicy.REQUIRED
                info.latestCode > 4                          -> UpdatePolicy.OPTIONAL
                else                                        -> UpdatePolicy.NONE
            }
            val today = LocalDate.now().toString()
            // REQUIRED always shows a banner; NONE clears it.
            activity.bannerState.value = when (policy) {
                UpdatePolicy.REQUIRED -> Pair(policy, info)
                UpdatePolicy.OPTIONAL -> {
                    val currentBanner = activity.bannerState.value?.first
                    // An optional banner already on screen is kept with the new info, and the
                    // stored day is left unchanged.
                    if (currentBanner == UpdatePolicy.OPTIONAL) {
                        Pair(policy, info)
                    } else {
                        // The optional banner is shown at most once a day.
                        val lastBannerDay = AppPrefs.getPrefs(activity)
                            .getString("update_banner_day", null)
                        // Dates are compared as LocalDate text, so once today is stored, a later
                        // check with no optional banner showing gives null until the next day.
                        if (policy == UpdatePolicy.OPTIONAL && lastBannerDay != today) {
                            AppPrefs.getPrefs(activity)
                                .edit()
                                .putString("update_banner_day", today)
                                .apply()
                            Pair(policy, info)
                        } else {
                            null
                        }
                    }
                }
                UpdatePolicy.NONE -> null
            }
        }

    }
}
