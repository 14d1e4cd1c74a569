/*
 * Fetches the bus schedule of a user's school with a blocking request through CommandCenter.callApi.
 * The reply is the usual envelope whose data holds the BusSchedule fields: schoolId, schoolName,
 * the four window times ("HH:mm"), gpsIntervalSeconds (optional), weekDayIds ("1,2,5", Sunday = 1)
 * and isSchoolDayToday. On a 401 the session is renewed and the request sent once more when
 * allowRetry is set. Any other failure gives null, so callers skip the schedule checks and carry on.
 */
package app.driver

import android.content.Context
import android.util.Log
import app.json.JsonEnvelope
import app.model.BusSchedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Every mode reads the same endpoint; the mode is taken as ServiceLocator takes it. */
class BusScheduleFetcher(private val context: Context, @Suppress("UNUSED_PARAMETER") mode: Int) {

    /** Runs the network fetch on the IO dispatcher, with one session renewal allowed. */
    suspend fun fetchBusSchedule(userId: Int): BusSchedule? = withContext(Dispatchers.IO) {
        fetchBusScheduleFromNetwork(userId, true)
    }

    fun fetchBusScheduleFromNetwork(userId: Int, allowRetry: Boolean): BusSchedule? = try {
        val reply = StringBuilder()
        val code = CommandCenter.callApi(context, "GET", "/api/BusSchedule/ByUserId/$userId", null, reply, allowRetry)
        Log.d("BusSchedule", "HTTP $code body=${reply.take(300)}")
        if (code == 200) parseSchedule(JsonEnvelope(reply.toString()).getData()) else null
    } catch (e: Exception) {
        Log.e("BusSchedule", "fetch failed: ${e.message}")
        null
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
