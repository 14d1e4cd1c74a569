/*
 * Calls the backend for the driver's device registration. unregisterFcm removes a push token on the
 * server (DELETE /api/DeviceToken/driver?token=...) on the IO dispatcher, through the block in
 * UnregisterDeviceContinuation, which logs the status and swallows every failure.
 */
package driver

import android.content.Context
import app.driver.UnregisterDeviceContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CommandClient {
    suspend fun unregisterFcm(ctx: Context, token: String, bearer: String?) {
        withContext(Dispatchers.IO) {
            UnregisterDeviceContinuation(ctx, token, bearer, null).invokeSuspend(Unit)
        }
    }
}
