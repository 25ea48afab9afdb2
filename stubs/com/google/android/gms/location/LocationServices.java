/*
 * Stand-in for Google Play services location (com.google.android.gms.location), which no registry
 * here serves for the support library: the fused provider is the device's LocationManager.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
