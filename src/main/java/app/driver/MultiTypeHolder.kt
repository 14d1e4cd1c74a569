/*
 * Wraps one mutable value whose meaning is chosen by an integer kind. Each constructor fixes the
 * kind and builds the matching value, and each method casts value to the type its role needs.
 * Calling a method on a holder of another kind fails with a ClassCastException, so callers must
 * pair methods with the constructor that made the holder. The bundle kind 23 reads notification
 * parameters through getStringParam, which the boolean, int, JSON and localized-message readers
 * all build on. The location callback e reads the newest fix, updates the service's stationary
 * tracking, throttles posts and then launches a send.
 */
package app.driver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase
import app.model.BusLocation
import app.model.TrackingStates
import app.AppGlobals
import com.example.ayendaschooldrivers.receivers.BusWindowAlarmReceiver
import com.example.ayendaschooldrivers.services.LocationForegroundService
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * True when the "gcm.n.e" flag, or its "gcm.notification.e" long form, equals the string "1". Any
 * other value, or a missing key, gives false.
 */
fun isGcmNotification(data: Bundle) =
                "1" == data.getString("gcm.n.e") || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))

/**
 * Drops the six-character "gcm.n." prefix for log output. Keys with any other prefix, including
 * the long form, are returned unchanged.
 */
fun stripGcmPrefix(key: String) =
                if (key.startsWith("gcm.n.")) key.substring(6) else key

// One holder type serving several unrelated roles; [kind] selects which one [value] belongs to.
open class MultiTypeHolder(@JvmField val kind: Int, @JvmField var value: Any?) : LocationCallback(), Z1.b_2, m.s_2, n1.c_2, n2.i_2 {

    /**
     * Kind 6 stores the given WorkDatabase as value.
     */
    constructor(workDatabase: WorkDatabase) : this(6, workDatabase)

    /**
     * Kind 18 builds one array of m.t_2 per segment between consecutive times, pairing point j of
     * values[segment] with point j of values[segment + 1]. So modes needs at least times.size - 1
     * entries and values needs times.size entries.
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) : this(18, null) {
        // With n times there are n - 1 segments; for example, 4 times give 3 segments.
        val segmentCount = times.size - 1
        val arcs = arrayOfNulls<Array<m.t_2>>(segmentCount)
        // lastToggle carries across segments, so mode 3 flips relative to the last direction set
        // by mode 1, 2 or 3. For example, modes [3, 3, 1, 3] yield 2, 1, 1, 2.
        var lastToggle = 1
        var mode = 1
        for (segment in 0 until segmentCount) {
            // Mode 0 maps to 3 and modes 4 and 5 pass through. Any other value keeps the mode of
            // the previous segment, starting from 1.
            when (modes[segment]) {
                0 -> mode = 3
                1 -> {
                    lastToggle = 1
                    mode = lastToggle
                }
                2 -> {
                    lastToggle = 2
                    mode = lastToggle
                }
                3 -> {
                    // Alternates between the two directions on each use
                    lastToggle = if (lastToggle != 1) 1 else 2
                    mode = lastToggle
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = values[segment]
            // Points are stored as flat pairs read at index and index + 1. The count is size / 2
            // rounded up; for example, 6 values give 3 pairs.
            val count = points.size / 2 + points.size % 2
            arcs[segment] = Array(count) { j ->
                val index = j * 2
                m.t_2(
                    mode, times[segment], times[segment + 1],
                    values[segment][index], values[segment][index + 1],
                    values[segment + 1][index], values[segment + 1][index + 1]
                )
            }
        }
        value = arcs
    }

    /**
     * Builds value according to kind. Kind 2 picks l2.g on API 28 and above and j3.e_2 below it.
     * Kind 24 keeps null, and any kind without its own branch gets an object built from the main
     * Looper.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            2 -> value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) l2.g(3, false) else j3.e_2(4)
            5 -> value = SparseArray<Any>(10)
            14 -> value = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            17 -> value = I.d_2(arrayOfNulls<k0.h_2>(16))
            24 -> value = null
            else -> value = I1.f_2.u(Looper.getMainLooper())
        }
    }

    /**
     * Kind 11: on API 30 and above, wraps the view in Z0.i_2 and also stores the view in its f
     * field. Earlier releases use u3.c_2 instead.
     */
    constructor(view: View) : this(11, null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = Z0.i_2(view)
            controller.f = view
            value = controller
        } else {
            value = u3.c_2(view)
        }
    }

    /**
     * Kind 23 stores a copy of the bundle, so keys the caller later adds or removes do not reach
     * the parameter readers.
     */
    constructor(bundle: Bundle) : this(23, Bundle(bundle))

    /**
     * Kind 10 starts with an empty CopyOnWriteArrayList; owner is not stored.
     */
    constructor(owner: c.d_2) : this(10, CopyOnWriteArrayList<Any>()) {
        HashMap<Any, Any>()
    }

    /**
     * Sends value as the request in a one-way binder call with transaction code 1. The parcel
     * carries the interface token, then a 0 marker for a null request, or a 1 marker followed by
     * the request's fields. The completion is set right after the send, without waiting for a
     * reply.
     */
    override fun a(client: Any?, taskSource: Any?) {
        val gmsClient = client as q2.c_2
        val completion = taskSource as G2.i_2<Void?>
        val service = gmsClient.q() as q2.a_2
        val request = value as o2.j_2?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.d)
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        // The finally block recycles the parcel even when transact throws; in that case the
        // exception propagates and completion is never set.
        try {
            service.c.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completion.a(null)
    }

    /**
     * Offers the event to every item, even after one reports handling it, because the call sits on
     * the left of ||. The result is true if any item returned true, and false for an empty list.
     */
    fun applyAll(event: j.m_2, changes: o0.p_2, coordinates: I1.e_2, isInBounds: Boolean): Boolean {
        val items = value as I.d_2<*>
        val count = items.f
        if (count > 0) {
            val content = items.d
            var i = 0
            var handled = false
            do {
                handled = (content[i] as k0.h_2).b(event, changes, coordinates, isInBounds) || handled
            } while (++i < count)
            return handled
        }
        return false
    }

    /**
     * Walks from the end so that removing index i does not shift the items not yet visited. Items
     * whose g.a is 0 are removed.
     */
    fun dispose(coordinates: I1.e_2) {
        val items = value as I.d_2<*>
        for (i in items.f - 1 downTo 0) {
            if ((items.d[i] as k0.h_2).g.a == 0) {
                items.o(i)
            }
        }
    }

    /**
     * Accepts "1" or any casing of "true"; a missing key gives false.
     */
    fun parseBooleanParam(key: String): Boolean {
        val stringValue = getStringParam(key)
        return "1" == stringValue || java.lang.Boolean.parseBoolean(stringValue)
    }

    /**
     * Registered by the service as its location callback (kind 0, value the service): each batch
     * of fixes is wrapped in a holder of its own and handed to e with this holder as the listener.
     */
    override fun onLocationResult(result: LocationResult) {
        MultiTypeHolder(0, result).e(this)
    }

    /**
     * Receives the holder whose value is the service. Only the last location of the batch is used,
     * and an empty batch does nothing.
     */
    override fun e(listener: MultiTypeHolder) {
        val locationResultAdapter = value as LocationResult
        val locations = locationResultAdapter.d
        val size = locations.size
        val location: Location? = if (size == 0) null else locations[size - 1] as Location
        if (location != null) {
            val mgr = listener.value as LocationForegroundService
            val now = System.currentTimeMillis()

            // Movement resets the stationary timer; staying put for 2 minutes enters stationary mode.
            if ((location.hasSpeed() && location.speed > 1f) || (mgr.stationaryLocation != null && location.distanceTo(mgr.stationaryLocation!!) > 40f)) {
                mgr.stationarySince = 0L
                mgr.stationaryLocation = null
                if (mgr.isStationaryMode) mgr.setStationaryMode(false)
            } else {
                // The first still fix starts the timer and becomes the anchor that later fixes are
                // measured against for the 40 m test.
                if (mgr.stationarySince == 0L) {
                    mgr.stationarySince = now
                    mgr.stationaryLocation = location
                } else if (!mgr.isStationaryMode && now - mgr.stationarySince >= 120_000L) mgr.setStationaryMode(true)
            }
            // For example, a 10 s interval gives 10 000 ms normally and 30 000 ms while
            // stationary, while a 60 s interval stays 60 000 ms in both.
            val effIntervalMs = AppPrefs.getGpsIntervalSeconds(mgr) * 1000L
            // In stationary mode posts are at least 30 s apart
            val postIntervalMs = if (mgr.isStationaryMode) maxOf(30_000L, effIntervalMs) else effIntervalMs
            // lastSentAt is set before the later checks, so a fix that is then dropped for being
            // out of window or for a GPS error still starts a new interval.
            if (now - mgr.lastSentAt < postIntervalMs) return
            mgr.lastSentAt = now
            // Falls back to loadUser and reads currentUser again. If it is still null, the fix is
            // dropped.
            val driver = AppGlobals.currentUser ?: mgr.restoreUser().let { AppGlobals.currentUser } ?: return
            val driverId = AppPrefs.getDriverId(mgr)
            val schoolId = AppPrefs.getPrefs(mgr).getInt("driver_school_id", 0)
            // Only when an office-open period is set does leaving the allowed time stop the
            // service outright. It also cancels the 1005 window-ensure alarm built with the same
            // receiver and action.
            if (AutoStartManager.isOfficeOpenPeriodSet(mgr) && !AutoStartManager.isAutoLaunchAllowedNow(mgr)) {
                Log.i("LocationService", "office open period ended — stopping")
                val am = mgr.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val ensure = PendingIntent.getBroadcast(mgr, 1005,
                    Intent(mgr, BusWindowAlarmReceiver::class.java).setAction("com.example.ayendaschooldrivers.action.WINDOW_ENSURE"),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                am.cancel(ensure)
                mgr.stopSelf()
                return
            }
            // With a start hour set but no office period, an out-of-window fix only sets the
            // outside_window error and keeps the service running. The log line fires once, while
            // isRunningState is still false.
            if (AppPrefs.getStartHour(mgr) != null && !AutoStartManager.isAutoLaunchAllowedNow(mgr)) {
                if (!TrackingStates.isRunningState.value) Log.i("LocationService", "outside bus window — not sending")
                TrackingStates.isRunningState.value = true
                TrackingStates.errorState.value = LocalizedStrings.lookup("outside_window")
                return
            }
            // Reaching here clears the flag that the out-of-window branch set.
            TrackingStates.isRunningState.value = false
            val p = BusLocation().apply {
                this.userId = driver.userId
                this.driverId = driverId
                this.latitude = location.latitude
                this.longitude = location.longitude
                this.timestamp = Date()
                this.speed = location.speed.toDouble()
                this.accuracy = location.accuracy.toDouble()
                this.driverName = driver.username
                this.username = driver.username
                // A null department leaves just "Department " followed by nothing.
                this.departmentName = "Department ${driver.departmentId ?: ""}"
                this.schoolId = schoolId
            }
            // A stored GPS error replaces the send: that error is shown and the busy flag is
            // cleared.
            val noGps = mgr.gpsError
            if (noGps != null) {
                TrackingStates.isBusyState.value = false
                TrackingStates.errorState.value = noGps
                return
            }
            // The send runs on the service's scope, so this callback returns without waiting for
            // sendLocation.
            mgr.scope.launch { LocationSendCoroutine(mgr, p, location)() }
        }
    }

    /**
     * Returns null for a missing or empty value. A value that is not a decimal int is logged and
     * also gives null.
     */
    fun parseIntParam(key: String): Int? {
        val stringValue = getStringParam(key)
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                return Integer.parseInt(stringValue)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + stringValue + ") into an int")
                return null
            }
        }
        return null
    }

    /**
     * Parses the value as a JSONArray read by a JSONTokener. A JSONException is logged and
     * gives null, as does an empty value.
     */
    fun parseJsonParam(key: String): JSONArray? {
        val stringValue = getStringParam(key)
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                return JSONArray(JSONTokener(stringValue))
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + stringValue + ", falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * Kind 9 builds a Y1.d_2 from the context in value's d field. Every other kind treats value as
     * a w3.a_2 and returns its context's package name, throwing if that name is null.
     */
    override fun get(): Any {
        when (kind) {
            9 -> {
                val context = (value as Z1.c_2).d as Context
                val first = j3.e_2(20)
                val second = l2.g(19, false)
                return Y1.d_2(context, first, second)
            }
            else -> {
                return ((value as w3.a_2<*>).get() as Context).packageName
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }
    }

    /**
     * Tries the literal text under key first, then the string resource named by key + "_loc_key"
     * in package pkg. That resource is formatted with the JSON array under key + "_loc_args" when
     * one is present. For example, loc key "greet" with args ["5"] returns getString of greet's id
     * with "5".
     */
    fun getLocalizedMessage(loc: Resources, pkg: String?, key: String): String? {
        val text = getStringParam(key)
        if (!TextUtils.isEmpty(text)) {
            return text
        }
        val locKey = getStringParam(key + "_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val identifier = loc.getIdentifier(locKey, "string", pkg)
        // getIdentifier returns 0 when no resource of that name and type exists.
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }
        val args = parseJsonParam(key + "_loc_args")
        val formatArgs: Array<String>? = if (args == null) {
            null
        } else {
            // Elements equal to JSONObject.NULL become empty strings; all others use toString.
            Array(args.length()) { i ->
                val item = args.opt(i)
                if (JSONObject.NULL == item) "" else item.toString()
            }
        }
        if (formatArgs == null) {
            return loc.getString(identifier)
        }
        // Too few args for the format's placeholders makes getString throw. That exception is
        // logged and turned into null.
        try {
            return loc.getString(identifier, *formatArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e)
            return null
        }
    }

    // Falls back to the "gcm.notification." spelling of a missing "gcm.n." key.
    fun getStringParam(key: String): String? {
        var name = key
        val bundle: BaseBundle = value as Bundle
        // Retries with the long form only when the short key is absent. If the long form is absent
        // too, the original name is kept and getString yields null.
        if (!bundle.containsKey(name) && name.startsWith("gcm.n.")) {
            val alternative = if (!name.startsWith("gcm.n.")) {
                name
            } else {
                name.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternative)) {
                name = alternative
            }
        }
        return bundle.getString(name)
    }

    /**
     * Only logs the compressed-profile diagnostic.
     */
    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Shrinks the layer's size by the horizontal and vertical insets, then shifts by left, top.
     * For example, a 100 x 50 size with insets 10, 5, 10, 5 gives 80 x 40. Insets larger than the
     * size throw before anything changes.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val graphicsLayer = value as I1.m_2
        val canvas = graphicsLayer.o()
        val size = u2.a_2.a(Y.f_2.d(graphicsLayer.s()) - (right + left), Y.f_2.b(graphicsLayer.s()) - (bottom + top))
        if (!(Y.f_2.d(size) >= 0.0f) || !(Y.f_2.b(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        graphicsLayer.I(size)
        canvas.g(left, top)
    }

    /**
     * Maps the code to its name for logging, and unknown codes log an empty string. Codes 6, 7 and
     * 8 are logged as errors with data cast to Throwable, so data must be null or a Throwable for
     * them. The code is then stored on the receiver held in value.
     */
    override fun l(resultCode: Int, data: Any?) {
            when (resultCode) {
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                1 -> "RESULT_INSTALL_SUCCESS"
                else -> ""
            }.also {
                if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
                    Log.e("ProfileInstaller", it, data as Throwable?)
                } else {
                    Log.d("ProfileInstaller", it)
                }
            }
            (value as ProfileInstallReceiver).resultCode = resultCode
        }

    fun noOp() {}

    // Copy of the bundle keeping only the "google.c.a." keys and "from".
    fun copyGoogleKeysOnly(): Bundle {
        val source = value as Bundle
        // Removes from the copy while iterating the source's key set, so the set being iterated is
        // never modified.
        val bundle = Bundle(source)
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * Items whose f.p_3 is false get u() and are removed, and i stays put because the next item
     * moves into slot i. Items that remain get p().
     */
    fun updateAll() {
        val autoGridItems = value as I.d_2<*>
        var i = 0
        while (i < autoGridItems.f) {
            val gridState = autoGridItems.d[i] as k0.h_2
            if (!gridState.f.p_3) {
                gridState.u()
                autoGridItems.o(i)
                continue
            }
            i++
            gridState.p()
        }
    }

    /**
     * Wraps a(dx, dy) between a shift by the pivot's d and e coordinates and the opposite shift,
     * so the call acts relative to pivot.
     */
    fun translateTransform(dx: Float, dy: Float, pivot: Long) {
        val mutatedSize = (value as I1.m_2).o()
        mutatedSize.g(Y.c_2.d(pivot), Y.c_2.e(pivot))
        mutatedSize.a(dx, dy)
        mutatedSize.g(-Y.c_2.d(pivot), -Y.c_2.e(pivot))
    }

    /**
     * Calls g(dx, dy) on value's o() directly, with no pivot shift.
     */
    fun translate(dx: Float, dy: Float) {
        (value as I1.m_2).o().g(dx, dy)
    }

    /**
     * Passes Cursor to the owner's n when z0.G_2.b holds for the result of z.K_2.a for this
     * position and handle; otherwise it passes Selection.
     */
    fun updateHandleState(layout: F0.B, position: Long, startHandle: Boolean, adjustment: m.A) {
        val owner = value as z.K_2
        owner.n(if (z0.G_2.b(z.K_2.a(owner, layout, position, startHandle, false, adjustment, false))) v.G_2.Cursor else v.G_2.Selection)
    }

    /**
     * Ignores i and returns value cast to m.D_2.
     */
    override fun get(i: Int): m.D_2 = value as m.D_2
}
