/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services location,
 * not served by a registry the build uses). It hands on to the framework's LocationManager and its
 * GPS provider: requestLocationUpdates registers a LocationListener for the callback (interval,
 * shortest interval and priority as the framework request's quality) whose fixes arrive on the
 * given looper, each batch wrapped in a LocationResult for the callback's onLocationResult;
 * removeLocationUpdates unregisters it. Under Robolectric, ShadowLocationManager's simulateLocation
 * and setProviderEnabled feed it. A callback registered again replaces its earlier registration.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new ConcurrentHashMap<>();

    FusedLocationProviderClient(Context context) {
        this.locationManager = context.getSystemService(LocationManager.class);
    }

    /** Throws SecurityException when the app lacks the location permission. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new CallbackListener(callback);
        listeners.put(callback, listener);
        if (Build.VERSION.SDK_INT >= 31) {
            android.location.LocationRequest platformRequest = new android.location.LocationRequest.Builder(request.intervalMillis)
                    .setMinUpdateIntervalMillis(request.minUpdateIntervalMillis)
                    .setQuality(request.priority)
                    .build();
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, platformRequest, new Handler(looper)::post, listener);
        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.minUpdateIntervalMillis, 0f, listener, looper);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    /** Wraps each fix (or batch of fixes) in a LocationResult for the callback. */
    private static final class CallbackListener implements LocationListener {
        private final LocationCallback callback;

        CallbackListener(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }

        @Override
        public void onLocationChanged(List<Location> locations) {
            callback.onLocationResult(LocationResult.create(locations));
        }
    }
}
