/*
 * Stand-in for Google Play services location (com.google.android.gms.location): receives the
 * updates that FusedLocationProviderApi.requestLocationUpdates asked for.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
