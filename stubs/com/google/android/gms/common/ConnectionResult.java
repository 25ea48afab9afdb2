/*
 * Stand-in for Google Play services (com.google.android.gms.common), which no registry here serves
 * for the support library and which this device doesn't have: the status of a connection.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
