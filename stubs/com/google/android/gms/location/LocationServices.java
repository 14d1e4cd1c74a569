/*
 * Stand-in for com.google.android.gms.location.LocationServices (Play services location): the
 * entry point that gives a context its fused location client.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
