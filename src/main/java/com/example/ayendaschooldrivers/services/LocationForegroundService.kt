/*
 * Runs a foreground service that keeps fused-location updates flowing under a partial wake lock
 * and plays a looping alarm that pauses and resumes around phone calls. onCreate sets up the
 * location client, wake lock, a watchdog coroutine, and the call-state and default-network
 * callbacks. onStartCommand posts the ongoing notification and restores the user from preferences,
 * stopping the service if there is none. It then requests location updates once. Queued points are
 * sent through flushQueue, and onDestroy undoes the setup and flushes any leftovers. startAlarm,
 * stopAlarm and onCallStateChanged share the flags alarmActive and alarmPausedByCall.
 */
package com.example.ayendaschooldrivers.services

import app.driver.AlarmFocusListener
import app.driver.AppPrefs
import app.driver.AutoStartManager
import app.driver.BusLocationService
import app.driver.CallStateCallback
import app.driver.CommandCenter
import app.driver.GpsWatchdogCoroutine
import app.driver.LegacyCallStateListener
import app.driver.MultiTypeHolder
import app.driver.PendingPointQueue
import app.driver.runLocationSync
import app.driver.runServiceStart
import app.driver.QueueStatus
import app.model.TrackingStates
import app.model.UserModel
import network.NetworkChangeCallback
import session.Session
import sync.launchFlushQueue
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.example.ayendaschooldrivers.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LocationForegroundService : Service() {
    val settings by lazy { BusLocationService(this) }

    lateinit var fusedLocationClient: FusedLocationProviderClient
    var locationCallback: MultiTypeHolder? = null
    var lastLocation: Location? = null
    var lastLocationMillis = 0L
    var lastSentAt = 0L
    var lastCheckMillis = 0L
    /**
     * Marked volatile because it is touched from more than one thread; onStartCommand resets it to
     * null on every start.
     */
    @Volatile var lastStatus: String? = null
    @Volatile var lastStatusMillis = 0L
    var wakeLock: PowerManager.WakeLock? = null
    val queue by lazy { PendingPointQueue(this) }
    /**
     * The IO dispatcher runs the network and disk work, and SupervisorJob keeps one failing child
     * coroutine from cancelling the others in the scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var telephonyExecutor: ExecutorService? = null
    @JvmField var alarmPlayer: MediaPlayer? = null
    var alarmActive = false
    var callState = 0
    val retryLimit = 3
    var alarmPausedByCall = false
    var telephonyCallback: TelephonyCallback? = null
    var phoneStateListener: LegacyCallStateListener? = null
    var focusRequest: AudioFocusRequest? = null
    val focusListener = AlarmFocusListener(this)
    var flushJob: Job? = null
    var networkCallback: NetworkChangeCallback? = null
    var powerSaveMode = false
    /**
     * Back-off after a network failure: while now is before retryAt, new points go straight to the
     * queue. backoffMs is the current wait, 0 when the last send went through.
     */
    @Volatile var retryAt = 0L
    @Volatile var backoffMs = 0L
    /** Failed sends since the last success; the alarm sounds once it reaches retryLimit. */
    @JvmField @Volatile var retryCount = 0
    /** The first still fix and its time, the anchor for the stationary test of each new fix. */
    var stationaryLocation: Location? = null
    var stationarySince = 0L
    /** A GPS fault to show instead of sending; while it is null, fixes are sent. */
    @Volatile var gpsError: String? = null
    /** Set while the alarm is paused because another app took the audio focus. */
    @JvmField var pausedForFocus = false

    /** Stationary mode is the power-save location request. */
    val isStationaryMode: Boolean
        get() = powerSaveMode

    fun setStationaryMode(stationary: Boolean) = startLocationUpdates(stationary)

    suspend fun flushQueue() = flushQueue(this)

    companion object {
        @Volatile var isRunning = false

        /**
         * Only the off-hook and idle states are handled, so a ringing phone leaves the alarm
         * sounding. On idle it acts only when an earlier off-hook actually paused the alarm.
         */
        @JvmStatic fun onCallStateChanged(service: LocationForegroundService, state: Int) {
            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    if (service.alarmActive) {
                        service.alarmPlayer?.let {
                            try { it.pause() } catch (_: Exception) {}
                            service.alarmPausedByCall = true
                            Log.d("LocationService", "Alarm paused — call answered")
                        }
                    }
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    if (service.alarmPausedByCall) {
                        service.alarmPausedByCall = false
                        // Once the call ends, silence the alarm instead of resuming it if the cause is gone.
                        val resolved = service.isLocationEnabled() &&
                            service.callState == TelephonyManager.CALL_STATE_IDLE
                        // Suppose the call ends with a location provider enabled and callState
                        // idle: the alarm is stopped. Otherwise it resumes the paused player, or
                        // rebuilds one if none exists.
                        if (resolved) {
                            service.stopAlarm()
                        } else {
                            try {
                                service.alarmPlayer?.start() ?: run {
                                    // startAlarm returns at once while alarmActive is true, so it
                                    // is cleared first. This case arises when startAlarm was
                                    // suppressed by a call already in progress, which set
                                    // alarmActive without creating a player.
                                    service.alarmActive = false
                                    service.startAlarm()
                                }
                                Log.d("LocationService", "Alarm resumed after call")
                            } catch (_: Exception) {}
                        }
                    }
                }
            }
        }

        suspend fun flushQueue(service: LocationForegroundService) {
            // sendPending returns a status and the number of points it delivered. The queue count
            // read afterwards is what remains.
            val (status, packaged) = service.queue.sendPending(service, service.settings)
            TrackingStates.retryCountState.h(service.queue.count())
            if (packaged > 0) {
                TrackingStates.tickCountState.h(TrackingStates.tickCountState.g() + packaged)
                Log.d("LocationService", "📤 flushed $packaged queued point(s), ${service.queue.count()} left ($status)")
            }
            // A network failure schedules another flush through launchFlushQueue rather than
            // retrying inline; other statuses end here.
            if (status == QueueStatus.NETWORK) service.launchFlushQueue()
        }
    }

    /**
     * True if either the GPS or the network provider is on, so a network-only location setting
     * still counts as enabled.
     */
    fun isLocationEnabled(): Boolean {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun startLocationUpdates(powerSave: Boolean) {
        // The previous registration is removed first, so switching between modes never leaves two
        // callbacks delivering fixes.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        // Power-save asks for balanced accuracy every 15 s, taking fixes no faster than every 10
        // s. Active mode asks for high accuracy every 2 s, no faster than every 1 s.
        val request = if (powerSave) {
            LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 15000L)
                .setMinUpdateIntervalMillis(10000L)
                .build()
        } else {
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L)
                .setMinUpdateIntervalMillis(1000L)
                .build()
        }
        val callback = MultiTypeHolder(0, this)
        locationCallback = callback
        try {
            fusedLocationClient.requestLocationUpdates(request, callback, mainLooper)
            // powerSaveMode changes only when the request succeeds; after a SecurityException no
            // callback is kept, so the next start command requests updates again.
            powerSaveMode = powerSave
            Log.d("LocationService", if (powerSave) "🔋 Power-save GPS mode" else "🚀 Active GPS mode")
        } catch (e: SecurityException) {
            locationCallback = null
            Log.e("LocationService", "Permission error: ${e.localizedMessage}")
        }
    }

    /**
     * Acts only when no session user exists, and needs both a saved user name and a userId other
     * than -1. For example, userId 42 with departmentId -1 yields a user whose department is null.
     */
    fun restoreUser() {
        if (Session.currentUser == null) {
            val prefs = getSharedPreferences("ayenda_prefs", MODE_PRIVATE)
            val userName = AutoStartManager.getSavedUsername(this)
            if (userName != null) {
                val userId = prefs.getInt("userId", -1)
                val departmentId = prefs.getInt("departmentId", -1)
                if (userId != -1) {
                    Session.currentUser = UserModel(
                        userId, userName, null, null, null,
                        if (departmentId != -1) departmentId else null, null
                    )
                    Log.d("LocationService", "✅ Restored user from prefs: $userName")
                }
            }
        }
    }

    fun startAlarm() {
        if (alarmActive) return
        // The alarm state is raised even when playback is then suppressed by a call, so observers
        // see the alarm as on.
        TrackingStates.alarmState.value = true

        // If the call state cannot be read, the device is treated as not in a call and the alarm
        // plays.
        val inCall = try {
            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            tm.callState == TelephonyManager.CALL_STATE_OFFHOOK
        } catch (_: Exception) {
            false
        }
        if (inCall) {
            // Marking it paused-by-call lets the idle branch of onCallStateChanged start it once
            // the call ends.
            alarmPausedByCall = true
            alarmActive = true
            Log.d("LocationService", "Alarm trigger suppressed — call in progress")
            return
        }

        try {
            // Falls back to the default notification sound when no default alarm sound is set.
            val alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // On Android O and later the focus request object is kept so stopAlarm can abandon
            // that exact request. Older versions use the deprecated listener-based call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(attributes)
                    .setAcceptsDelayedFocusGain(false)
                    .setWillPauseWhenDucked(false)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build()
                focusRequest = request
                audioManager.requestAudioFocus(request)
            } else {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN)
            }
            val player = MediaPlayer()
            player.setAudioAttributes(attributes)
            player.setDataSource(this, alarmUri)
            // The player loops until stopAlarm runs. alarmActive is set only after start succeeds,
            // so a failure here leaves it false and a later call can try again.
            player.isLooping = true
            player.prepare()
            player.start()
            alarmPlayer = player
            alarmActive = true
            Log.d("LocationService", "🔔 Alarm started!")
        } catch (e: Exception) {
            Log.e("LocationService", "Failed to play alarm: ${e.localizedMessage}")
        }
    }

    /**
     * Does nothing unless an alarm is active. Errors from stop or release are swallowed so the
     * flags, alarm state and audio focus are always reset.
     */
    fun stopAlarm() {
        if (!alarmActive) return
        try {
            alarmPlayer?.stop()
            alarmPlayer?.release()
        } catch (_: Exception) {}
        alarmPlayer = null
        alarmActive = false
        alarmPausedByCall = false
        TrackingStates.alarmState.value = false
        try {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            } else {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(focusListener)
            }
        } catch (_: Exception) {}
        focusRequest = null
        Log.d("LocationService", "🔕 Alarm stopped")
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        TrackingStates.isTrackingState.value = true

        val pm = getSystemService(POWER_SERVICE) as PowerManager
        // Acquired with no timeout, so the CPU stays awake until onDestroy releases it.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Brightway::LocationWakeLock").also {
            it.acquire()
        }

        restoreUser()

        // The watchdog job is kept so onDestroy can cancel it before the scope itself is
        // cancelled.
        flushJob = scope.launch { GpsWatchdogCoroutine(this@LocationForegroundService)() }

        // Install in-call alarm callback.
        try {
            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            // Android S and later uses TelephonyCallback with a dedicated single-thread executor,
            // which onDestroy shuts down. Older versions use the deprecated PhoneStateListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val cb = CallStateCallback(this)
                telephonyCallback = cb
                telephonyExecutor = java.util.concurrent.Executors.newSingleThreadExecutor()
                tm.registerTelephonyCallback(telephonyExecutor!!, cb)
            } else {
                @Suppress("DEPRECATION")
                val listener = LegacyCallStateListener(this)
                phoneStateListener = listener
                @Suppress("DEPRECATION")
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        } catch (e: SecurityException) {
            // Without phone-state permission the service keeps running, but alarms are no longer
            // paused during calls.
            Log.w("LocationService", "READ_PHONE_STATE not granted — call-aware alarm disabled")
        } catch (e: Exception) {
            Log.e("LocationService", "Call listener register failed: ${e.message}")
        }

        try {
            val cm = getSystemService(ConnectivityManager::class.java)
            val cb = NetworkChangeCallback(1, this)
            // A failed registration is only logged, so the service keeps running without
            // network-change notifications.
            cm.registerDefaultNetworkCallback(cb)
            networkCallback = cb
        } catch (e: Exception) { Log.w("LocationService", "network callback: ${e.message}") }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it, so doing this on
            // every start command is harmless.
            val channel = NotificationChannel(
                "ayenda_location_channel", "Live GPS", NotificationManager.IMPORTANCE_LOW
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, "ayenda_location_channel")
            .setContentTitle("🛰 Brightway - Live GPS")
            .setContentText("Sending location every ${AppPrefs.getGpsIntervalSeconds(this)} seconds…")
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            .build()
        // Promotes the service to the foreground with the ongoing notification before any further
        // setup.
        startForeground(1, notification)

        // The start reason comes from the intent extra and defaults to manual when the intent or
        // the extra is missing.
        val reason = intent?.getStringExtra("reason") ?: "manual"
        Log.i("LocationService", "start ($reason)")

        restoreUser()
        if (Session.currentUser == null) {
            Log.w("LocationService", "no saved user — stopping")
            stopSelf()
            // START_NOT_STICKY stops the system from restarting a service that has no user to
            // track.
            return START_NOT_STICKY
        }

        lastStatus = null
        Session.currentUser?.let { user ->
            scope.launch { runLocationSync(user) }
        }
        scope.launch { runServiceStart() }
        if (AppPrefs.isAutoLaunchEnabled(this)) {
            Session.enableAutoStart(this)
        }
        TrackingStates.retryCountState.h(queue.count())
        // Updates are requested only when no callback is registered, so repeated start commands
        // keep the current accuracy mode.
        if (locationCallback == null) {
            startLocationUpdates(false)
        }

        val commandId = intent?.getIntExtra("office_cmd_id", 0) ?: 0
        // Report each office command as played only once.
        if (commandId > 0 && CommandCenter.reportedAcks.add("$commandId:played")) {
            CommandCenter.reportStatus(commandId, this, "played")
        }
        // START_STICKY asks the system to recreate the service after it is killed; a restart with
        // a null intent takes the manual path.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        // Location updates are stopped first so no new fixes arrive while the rest is torn down.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null

        // Stop the background job, then flush any queued points before the scope is cancelled.
        flushJob?.cancel()
        try { networkCallback?.let { getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(it) } }
        catch (_: Exception) {}
        networkCallback = null
        if (queue.count() > 0) launchFlushQueue()
        scope.cancel()

        try {
            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyCallback?.let { tm.unregisterTelephonyCallback(it) }
            } else {
                @Suppress("DEPRECATION")
                phoneStateListener?.let { tm.listen(it, PhoneStateListener.LISTEN_NONE) }
            }
        } catch (_: Exception) {}
        telephonyCallback = null
        phoneStateListener = null
        // The executor is shut down only after the callback that uses it has been unregistered.
        telephonyExecutor?.shutdown()
        telephonyExecutor = null

        // Releases the player and audio focus if an alarm is still sounding.
        stopAlarm()
        // The isHeld check avoids releasing a lock that is no longer held, which would throw.
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        TrackingStates.isTrackingState.value = false
    }

    /**
     * Only logs; the service keeps running after the task is removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.d("LocationService", "⚠️ App swiped away — service continues running")
    }
}
