/*
 * Stand-in for com.google.android.gms.location.LocationCallback (Play services location): what
 * FusedLocationProviderClient calls with each batch of fixes, on the looper given with the request.
 * The base takes no action; a subclass overrides onLocationResult.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
