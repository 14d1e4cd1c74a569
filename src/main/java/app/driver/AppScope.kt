/*
 * App-wide background helpers for a signed-in session: the long-lived coroutine scope that outlives
 * any screen, the shared HTTP client, the start hook MainActivity runs for a signed-in driver (it
 * resends the command receipts still waiting in the outbox) and the removal of a stored push token.
 */
package app.driver

import android.content.Context
import android.util.Log
import driver.CommandClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

object AppScope {
    /** The same supervisor scope on the IO dispatcher that CommandCenter's receipts run on. */
    @JvmField
    val scope: CoroutineScope = CommandCenter.scope

    /** StoreLauncher's shared client (10 s timeouts). */
    @JvmField
    val httpClient: OkHttpClient = StoreLauncher.httpClient

    /** Resends queued receipts; never throws. */
    @JvmStatic
    fun start(ctx: Context) {
        try {
            CommandCenter.flushOutbox(ctx)
        } catch (e: Exception) {
            Log.w("AppScope", "start failed: ${e.message}")
        }
    }

    /**
     * Forgets the stored push token when it is this one; with unregister, the server is told to
     * drop it too, with the current auth token.
     */
    @JvmStatic
    fun clearToken(ctx: Context, token: String, unregister: Boolean) {
        val prefs = AppPrefs.getPrefs(ctx)
        if (prefs.getString("push_token", null) == token) {
            prefs.edit().remove("push_token").remove("push_registered").apply()
        }
        if (unregister) {
            val appContext = ctx.applicationContext
            val bearer = AppPrefs.getAuthToken(appContext)
            scope.launch { CommandClient.unregisterFcm(appContext, token, bearer) }
        }
    }
}
