/*
 * The saved sign-in settings as the location service reads them: the saved user name
 * (AutoStartManager's saved_username) and the auto-launch switch (AppPrefs' auto_launch_enabled).
 */
package driver

import android.content.Context
import app.driver.AppPrefs
import app.driver.AutoStartManager

object UserStore {
    fun getSavedUserName(context: Context): String? = AutoStartManager.getSavedUsername(context)

    fun isAutoStartEnabled(context: Context): Boolean = AppPrefs.isAutoLaunchEnabled(context)
}
