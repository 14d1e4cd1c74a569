/*
 * Stand-in for com.google.android.gms.location.Priority (Play services location, not served by a
 * registry the build uses): the accuracy levels of a LocationRequest. Their values are those of
 * the framework's android.location.LocationRequest qualities, which the client hands them on to.
 */
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }
}
