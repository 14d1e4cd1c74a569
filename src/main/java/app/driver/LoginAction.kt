/*
 * Runs the blocking login on the IO dispatcher, so a caller on the main thread can suspend instead
 * of blocking.
 */
package app.driver

import android.content.Context
import app.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginAction(
    context: Context,
    username: String,
    password: String,
): UserModel? {
    val locator = ServiceLocator(context, 0)
    return withContext(Dispatchers.IO) {
        loginTask(username, locator, password)
    }
}
