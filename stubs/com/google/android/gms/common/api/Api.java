/*
 * Stand-in for Google Play services (com.google.android.gms.common.api): an API a GoogleApiClient
 * is built with; only its name is kept.
 */
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
