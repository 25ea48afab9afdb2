/*
 * Lets an activity get one location fix. onCreate sets the layout and optional toolbar, calls
 * onStartWork, then checkLocation. So subclasses must register the two callbacks inside
 * onStartWork, because checkLocation may already report the fallback during onCreate. A missing
 * permission leads to a request, and a grant runs checkLocation again. Providers that are off lead
 * to the fallback and a settings dialog. Otherwise the client connects, and onConnected either
 * delivers the cached fix or requests updates. onLocationChanged removes the updates after the
 * first one.
 */
package id.co.lorridex.gitsutils.base

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory

import id.ac.unpad.profolio.util.DialogUtil
import id.ac.unpad.profolio.util.ext.isLocationEnabled
import id.co.lorridex.gitsutils.R

/**
 * Base of an activity that wants the device's location once: it asks for the location
 * permission, checks that a location provider is on, connects to the fused location provider and
 * hands the first fix to the [GooglePlayServiceCallback]. When no fix can be had (permission
 * denied, location off, connection failed) the [LastLocationCallback] is told to use the saved
 * location instead.
 */
abstract class BaseActivityWithLocation : AppCompatActivity(), GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, DialogUtil.AlertCallbackDialog {

    interface GooglePlayServiceCallback {
        fun onLocationUpdate(loc: Location?)
    }

    interface LastLocationCallback {
        fun onUsingLastLocation()
    }

    private var googleApiClient: GoogleApiClient? = null
    private var gpsCallback: GooglePlayServiceCallback? = null
    private var lastLocationCallback: LastLocationCallback? = null
    /**
     * This is null until a subclass calls setupSplitManager.
     */
    var splitInstallManager: SplitInstallManager? = null

    abstract fun bindLayoutRes(): Int

    /**
     * Returning 0 means the layout has no toolbar to install.
     */
    abstract fun bindToolbarId(): Int

    abstract fun onStartWork()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindLayoutRes())
        if (bindToolbarId() != 0) {
            setSupportActionBar(findViewById<Toolbar>(bindToolbarId()))
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // Runs before checkLocation so the callbacks a subclass sets here are in place for any
        // result it produces.
        onStartWork()
        checkLocation()
    }

    fun setGpsCallback(callback: GooglePlayServiceCallback) {
        gpsCallback = callback
    }

    fun setLastLocationCallback(callback: LastLocationCallback) {
        lastLocationCallback = callback
    }

    fun setupSplitManager() {
        splitInstallManager = SplitInstallManagerFactory.create(this)
    }

    private fun checkLocation() {
        when {
            // Without permission, the method only asks and returns; onRequestPermissionsResult
            // continues the flow.
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION_PERMISSION)
            // The fallback is told right away, while the dialog only offers the settings screen;
            // checkLocation runs only from onCreate and after a permission grant.
            !isLocationEnabled(this) -> {
                lastLocationCallback?.onUsingLastLocation()
                DialogUtil(this).openAlertDialog(
                        getString(R.string.gps_settings_text),
                        getString(R.string.gps_settings_title),
                        false,
                        getString(R.string.button_title_yes),
                        getString(R.string.button_title_close),
                        this
                ).show()
            }
            else -> {
                googleApiClient = GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build()
                // The outcome arrives in onConnected or onConnectionFailed.
                googleApiClient?.connect()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_LOCATION_PERMISSION) return
        // An empty grantResults, as when the request is interrupted, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkLocation()
        } else {
            lastLocationCallback?.onUsingLastLocation()
        }
    }

    override fun onConnected(connectionHint: Bundle?) {
        // A cached fix is delivered at once; only when there is none are live updates requested.
        val location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
        if (location != null) {
            gpsCallback?.onLocationUpdate(location)
        } else {
            val locationRequest = LocationRequest()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Updates come every 5 seconds at high accuracy, but the first one ends them in
            // onLocationChanged.
            locationRequest.interval = 5000L
            locationRequest.fastestInterval = 5000L
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this)
        }
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        // A failed connection is handled like a denied permission, by falling back to the saved
        // location.
        lastLocationCallback?.onUsingLastLocation()
    }

    override fun onLocationChanged(location: Location?) {
        // One fix is enough: later ones would only reload the same schedule.
        googleApiClient?.let { LocationServices.FusedLocationApi.removeLocationUpdates(it, this) }
        // The fix is passed on even if null, since the parameter is nullable.
        gpsCallback?.onLocationUpdate(location)
    }

    override fun onPositiveDialogClicked(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // The settings screen is opened after the dialog is dismissed.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun onNegativeDialogClicked(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    override fun onStop() {
        // Disconnect is only called when a client was built and is connected.
        googleApiClient?.let { if (it.isConnected) it.disconnect() }
        super.onStop()
    }

    companion object {
        /**
         * onRequestPermissionsResult ignores every other request code.
         */
        const val REQUEST_LOCATION_PERMISSION = 99
    }
}
