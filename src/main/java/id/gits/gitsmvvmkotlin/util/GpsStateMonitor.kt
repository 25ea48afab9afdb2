/*
 * Reports GPS on/off to a screen. onReceive asks the LocationManager whether the GPS provider is
 * enabled and passes the flag to the context stored through setupContext, which must implement
 * GpsStateCallback.
 */
package id.gits.gitsmvvmkotlin.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

class GpsStateMonitor : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // If the context is null, none was stored, or the stored one lacks the callback, a cast
        // throws and nothing is reported.
        try {
            val isEnable =
                (context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                )
            (Factory.contexts as GpsStateCallback).onGpsStateCallback(isEnable)
        } catch (e: Exception) {

        }
    }

    companion object Factory {
        var contexts: Context? = null
        fun setupContext(context: Context) {
            // The screen that set up last is the one shown.
            contexts = context
        }
    }

    interface GpsStateCallback {
        fun onGpsStateCallback(state: Boolean)
    }
}
