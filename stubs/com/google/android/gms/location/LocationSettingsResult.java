/*
 * Stand-in for Google Play services location (com.google.android.gms.location): the result type of
 * a location-settings check. The code only declares a field of it.
 */
package com.google.android.gms.location;

public final class LocationSettingsResult {
    private LocationSettingsResult() {
    }
}
