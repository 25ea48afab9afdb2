package id.co.lorridex.gitsutils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.support.v7.app.AlertDialog

/**
 * The device's position from LocationManager: the last fix of the enabled GPS or network
 * provider, read when it is built. Without a fix latitude and longitude stay 0.0.
 */
class GenjiTrackerUtil(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .filter { locationManager.isProviderEnabled(it) }

    var latitude = 0.0
        private set
    var longitude = 0.0
        private set

    init {
        try {
            providers.asSequence().mapNotNull { locationManager.getLastKnownLocation(it) }.firstOrNull()?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        } catch (e: SecurityException) {
            // no location permission: no fix
        }
    }

    fun canGetLocation(): Boolean = providers.isNotEmpty()

    fun showSettingsAlert() {
        AlertDialog.Builder(context)
            .setTitle("GPS tidak aktif")
            .setMessage("GPS belum aktif. Buka pengaturan lokasi?")
            .setPositiveButton("Pengaturan") { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("Batal") { dialog, _ -> dialog.cancel() }
            .show()
    }
}
