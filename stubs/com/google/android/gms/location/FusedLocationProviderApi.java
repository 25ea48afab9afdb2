/*
 * Stand-in for Google Play services' fused location provider (com.google.android.gms.location):
 * the last location and the updates come from the device's LocationManager (GPS and network
 * providers). Without the location permission there is no location and no update, as with the
 * real provider.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known fix of the device's providers, or null. */
    public Location getLastLocation(GoogleApiClient client) {
        Location best = null;
        try {
            LocationManager manager = locationManager(client);
            for (String provider : PROVIDERS) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
        return best;
    }

    /**
     * Sends the current fix to the listener on the main thread, then every new fix of the
     * enabled providers, at most once per the request's fastest interval.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(client, listener);
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            LocationManager manager = locationManager(client);
            for (String provider : PROVIDERS) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, platformListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return;
        }
        listeners.put(listener, platformListener);
        final Location current = getLastLocation(client);
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listeners.containsKey(listener)) {
                        listener.onLocationChanged(current);
                    }
                }
            });
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            locationManager(client).removeUpdates(platformListener);
        }
    }
}
