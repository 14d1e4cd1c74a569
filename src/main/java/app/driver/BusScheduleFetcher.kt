/*
 * Fetches the bus schedule of a user's school over a blocking HttpURLConnection, the same way
 * ServiceLocator.fetchDriver fetches the driver record. The reply is the usual envelope whose data
 * holds the BusSchedule fields: schoolId, schoolName, the four window times ("HH:mm"),
 * gpsIntervalSeconds (optional), weekDayIds ("1,2,5", Sunday = 1) and isSchoolDayToday. On a 401 it
 * asks TokenKeeper to renew the session and then retries once. Any other failure gives null, so
 * callers skip the schedule checks and carry on.
 */
package app.driver

import android.content.Context
import android.util.Log
import app.json.JsonEnvelope
import app.model.BusSchedule
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Every mode reads the same endpoint; the mode is taken as ServiceLocator takes it. */
class BusScheduleFetcher(private val context: Context, @Suppress("UNUSED_PARAMETER") mode: Int) {

    /** Runs the network fetch on the IO dispatcher, with one session renewal allowed. */
    suspend fun fetchBusSchedule(userId: Int): BusSchedule? = withContext(Dispatchers.IO) {
        fetchBusScheduleFromNetwork(userId, true)
    }

    fun fetchBusScheduleFromNetwork(userId: Int, allowRetry: Boolean): BusSchedule? {
        val url = AppPrefs.getApiBaseUrl(context) + "/api/BusSchedule/ByUserId/" + userId
        val conn = try {
            (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 10_000
                readTimeout = 15_000
                AppPrefs.getAuthToken(context)?.let { setRequestProperty("Authorization", "Bearer $it") }
            }
        } catch (e: Exception) {
            Log.e("BusSchedule", "bad url $url: ${e.message}")
            return null
        }
        return try {
            val code = conn.responseCode
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val body = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            Log.d("BusSchedule", "HTTP $code body=${body.take(300)}")
            when (code) {
                200 -> parseSchedule(JsonEnvelope(body).getData())
                // Renew once; the retry passes false so a second 401 ends with null.
                401 -> if (allowRetry && TokenKeeper.renewSession(context)) {
                    fetchBusScheduleFromNetwork(userId, false)
                } else null
                else -> null
            }
        } catch (e: Exception) {
            Log.e("BusSchedule", "fetch failed: ${e.message}")
            null
        } finally {
            conn.disconnect()
        }
    }

    /** A data object without a positive schoolId is no schedule. Blank texts become null. */
    private fun parseSchedule(data: JsonEnvelope?): BusSchedule? {
        if (data == null) return null
        val schoolId = data.getInt(0, "schoolId")
        if (schoolId <= 0) return null
        fun text(key: String) = data.getString(key, null)?.takeIf { it.isNotBlank() }
        val interval = data.map["gpsIntervalSeconds"]
        return BusSchedule(
            schoolId,
            text("schoolName"),
            text("busStartFrom"),
            text("busStartTo"),
            text("busEndFrom"),
            text("busEndTo"),
            if (interval is Number) interval.toInt() else null,
            text("weekDayIds"),
            data.getBoolean("isSchoolDayToday", true),
        )
    }
}
