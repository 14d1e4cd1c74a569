/*
 * Stand-in for com.google.android.gms.location.LocationResult (Play services location): one batch
 * of fixes, oldest first, in the field d that the app's callback reads.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    public final List<Location> d;

    private LocationResult(List<Location> locations) {
        this.d = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(Collections.unmodifiableList(locations));
    }
}
