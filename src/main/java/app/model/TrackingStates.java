/*
 * Holds process-wide observable state as static fields, created once when the class is first
 * initialized. Reference states come from d_2.J with the shared W_2.i policy. Integer states come
 * from d_2.I, and epochState is an h0_2 that starts at 0L. At the start, ids and the error are
 * null, coordinates, speed and accuracy are 0.0, counters are 0, isOnlineState is true and the
 * other flags are false.
 */
package app.model;

import G.W_2;
import G.d_2;
import G.g0_2;
import G.h0_2;
import G.j0_2;

/**
 * Shared state holders.
 */
public abstract class TrackingStates {
    public static final h0_2 epochState;
    public static final j0_2 userIdState;
    public static final j0_2 driverIdState;
    public static final j0_2 latitudeState;
    public static final j0_2 longitudeState;
    public static final j0_2 speedState;
    public static final j0_2 accuracyState;
    public static final g0_2 tickCountState;
    public static final g0_2 intervalState;
    public static final j0_2 isTrackingState;
    public static final j0_2 isOnlineState;
    public static final j0_2 isBusyState;
    public static final j0_2 errorState;
    public static final g0_2 retryCountState;
    public static final j0_2<Boolean> isRunningState;
    /** The kind of the last send failure, null after a success. */
    public static final j0_2<ErrorType> errorType;
    /** Whether a location provider is on, as the watchdog last saw it; true until its first pass. */
    public static final j0_2<Boolean> gpsEnabled;
    /** Whether the service's alarm is raised. */
    public static final j0_2<Boolean> alarmState;

    static {
        int unused = G.b_2.b;
        epochState = new h0_2(0L);
        // All the reference states share this single policy object.
        W_2 policy = W_2.i;
        userIdState = d_2.J(null, policy);
        driverIdState = d_2.J(null, policy);
        // One boxed zero instance seeds all four double states.
        Double zero = Double.valueOf(0.0d);
        latitudeState = d_2.J(zero, policy);
        longitudeState = d_2.J(zero, policy);
        speedState = d_2.J(zero, policy);
        accuracyState = d_2.J(zero, policy);
        // The counter and interval states hold int values and start at 0.
        tickCountState = d_2.I(0);
        intervalState = d_2.I(0);
        isTrackingState = d_2.J(Boolean.FALSE, policy);
        isOnlineState = d_2.J(Boolean.TRUE, policy);
        isBusyState = d_2.J(Boolean.FALSE, policy);
        errorState = d_2.J(null, policy);
        retryCountState = d_2.I(0);
        isRunningState = d_2.J(Boolean.FALSE, policy);
        errorType = d_2.J(null, policy);
        gpsEnabled = d_2.J(Boolean.TRUE, policy);
        alarmState = d_2.J(Boolean.FALSE, policy);
    }

    // The names the service code writes, for the same state objects.
    /** Points waiting in the offline queue. */
    public static final g0_2 pendingCount = retryCountState;
    /** Points delivered. */
    public static final g0_2 sentCount = tickCountState;
    /** Sends that failed. */
    public static final g0_2 failedCount = intervalState;
    /** When the last send finished, in epoch millis. */
    public static final h0_2 lastUpdateTime = epochState;
    public static final j0_2 latitude = latitudeState;
    public static final j0_2 longitude = longitudeState;
    public static final j0_2 speed = speedState;
    public static final j0_2 accuracy = accuracyState;
    public static final j0_2 errorMessage = errorState;
    /** Whether the last send went through. */
    public static final j0_2 lastSendOk = isOnlineState;
}
