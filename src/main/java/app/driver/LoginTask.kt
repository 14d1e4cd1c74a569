/*
 * Sends a JSON login request over a blocking HttpURLConnection to the configured API base URL and
 * turns the reply into a UserModel, or null on failure. The request carries the trimmed username,
 * the password and fixed client and device fields. The reply must be HTTP 200 with an envelope
 * whose success flag is true and whose data holds a positive id. Any tokens in data are written to
 * the app preferences before the model is built, so later requests can read them.
 */
package app.driver

import android.os.Build
import android.util.Log
import app.model.UserModel
import app.json.JsonEnvelope
import java.net.HttpURLConnection
import java.net.URL

internal fun loginTask(
    username: String,
    locator: ServiceLocator,
    password: String,
): UserModel? {
    // The locator must carry a context, which the no-argument ServiceLocator constructor leaves
    // null; this runs before the try, so a throw here reaches the caller instead of becoming null.
    val context = locator.context!!
    val safeUsername = username.trim()
    val endpoint = AppPrefs.getApiBaseUrl(context) + "/api/Auth/login"

    Log.d("AuthService", "POST $endpoint  username='$safeUsername'  pwLen=${password.length}")

    // Parsing the URL and opening the connection also sit outside the try, so their exceptions
    // propagate rather than returning null.
    val url = URL(endpoint)
    val conn = (url.openConnection() as HttpURLConnection)
    try {
        conn.requestMethod = "POST"
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.setRequestProperty("Accept", "application/json")
        conn.doOutput = true
        conn.connectTimeout = 10000
        conn.readTimeout = 10000

        // put takes the value first and the key second.
        val json = JsonEnvelope().apply {
            put(safeUsername, "username")
            put(password, "password")
            put("Android Driver App", "client")
            put("android", "deviceOs")
            put(
                "${Build.MANUFACTURER} ${Build.MODEL}".trim(),
                "deviceModel"
            )
        }
        val body = json.toString()
        // The use block closes the output stream even if the write throws.
        conn.outputStream.use { os ->
            os.write(body.toByteArray(Charsets.UTF_8))
            os.flush()
        }

        val code = conn.responseCode
        // Error replies are read from errorStream, which can be null; the body then becomes an
        // empty string.
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        val responseBody = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""

        // The body carries the session tokens, so only its length is logged
        Log.d("AuthService", "HTTP $code bodyLen=${responseBody.length}")

        // Only exactly 200 is accepted, so other 2xx codes such as 201 also return null.
        if (code != 200) {
            Log.w("AuthService", "Non-200 response — login rejected")
            return null
        }

        // Response envelope: { success, message, data }
        val envelope = JsonEnvelope(responseBody)
        val success = envelope.getBoolean("success", false)
        if (!success) {
            val msg = envelope.getString("message", "")
            Log.w("AuthService", "success=false  message=$msg")
            return null
        }

        val data = envelope.getData()
        if (data == null) {
            Log.w("AuthService", "No data field in envelope")
            return null
        }

        // 0 is passed as the fallback, so a missing id yields 0 and is rejected just like a
        // negative one.
        val userId = data.getInt(0, "id")
        if (userId <= 0) {
            Log.w("AuthService", "Invalid user data returned (id=$userId)")
            return null
        }

        // Capture + persist the bearer token if the backend returned one
        val token = data.getString("token", null)
        // An absent or blank token leaves any previously stored auth_token in place rather than
        // clearing it.
        if (!token.isNullOrBlank()) {
            AppPrefs.getPrefs(context).edit().putString("auth_token", token).apply()
        }
        data.getString("refreshToken", null)?.takeIf { !it.isNullOrBlank() }?.let {
            AppPrefs.getPrefs(context).edit().putString("refresh_token", it).apply()
        }

        // username falls back to userCode and then to an empty string; userTypeId and departmentId
        // are null only when their key is absent from data.
        return UserModel(
            userId,
            data.getString("username", data.getString("userCode", "")),
            if (data.map.containsKey("userTypeId"))
                data.getInt(0, "userTypeId") else null,
            data.getString("userTypeName", null),
            data.getString("imageUrl", null),
            if (data.map.containsKey("departmentId"))
                data.getInt(0, "departmentId") else null,
            token,
        )
    } catch (e: Exception) {
        // Any exception inside the try is logged and becomes null, and finally still disconnects.
        Log.e("AuthService", "Exception during login: ${e.javaClass.simpleName}: ${e.message}", e)
        return null
    } finally {
        conn.disconnect()
    }
}
