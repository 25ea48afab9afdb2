/*
 * Lets the user pick a location and returns its latitude and longitude to the caller as the
 * LOKASI_LAT and LOKASI_LONG result extras. The location comes either from the device's fused
 * location or from a regency chosen through a province spinner and then a regency spinner. onStart
 * checks the location setting and permission, which builds the Google API client, and onResume
 * connects it. onConnected then reads the last fix and starts periodic updates, and each update
 * stores the fix and requests the map again. The view model feeds both spinners through observed
 * events, and isUsingMyLocation decides which source the submit button returns.
 */
package id.jalsano.feature_lokasi

import android.Manifest
import android.app.Activity
import android.app.Service
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import id.ac.unpad.profolio.util.DialogUtil
import id.ac.unpad.profolio.util.ext.collapse
import id.ac.unpad.profolio.util.ext.expand
import id.ac.unpad.profolio.util.ext.gone
import id.ac.unpad.profolio.util.ext.isLocationEnabled
import id.ac.unpad.profolio.util.ext.isNetworkAvailable
import id.ac.unpad.profolio.util.ext.showToast
import id.ac.unpad.profolio.util.ext.visible
import id.co.lorridex.gitsutils.GitsHelper
import id.co.lorridex.gitsutils.base.BaseActivity
import id.co.lorridex.gitsutils.base.BaseViewModelFactory
import id.co.lorridex.gitsutils.data.model.RegencysContent
import id.gits.gitsmvvmkotlin.GitsApplication
import id.gits.gitsmvvmkotlin.util.GpsStateMonitor
import id.gits.gitsmvvmkotlin.util.GpsStateMonitoring
import id.jalsano.feature_lokasi.databinding.LokasiActivityBinding
import kotlinx.android.synthetic.main.lokasi_activity.*

class LokasiActivity : BaseActivity<LokasiActivityBinding, LokasiVM>(),
    OnMapReadyCallback,
    ConnectionCallbacks,
    OnConnectionFailedListener,
    LocationListener,
    DialogUtil.AlertCallbackDialog
{
    // Set by showGpsSettingDialog and read in onPositiveDialogClicked: 1 makes the positive button
    // re-run the permission check, and any other value opens the system location settings.
    private var dialogType = 0
    private lateinit var lokasiVM: LokasiVM
    private val gpsStatusReceiver = GpsStateMonitor()
    private var gMap: GoogleMap? = null
    private var googleApiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null
    private var location: Location? = null
    private var result: PendingResult<LocationSettingsResult>? = null
    // Counts onMapReady calls. Only the first call (value 0) centres the map on the stored
    // preference coordinates, so the later calls caused by each location update do not re-centre
    // or add markers.
    private var mapsState = 0
    private var regencyId = 0
    // The regency picked in the second spinner. It stays null until one is picked and is reset
    // when a new province is chosen, and submit refuses to finish while it is null and regency
    // mode is active.
    private var regencyItemSelect: RegencysContent? = null

    // True makes submit return the device fix. It becomes false as soon as a regency list arrives
    // from the view model and becomes true again when the my-location button is tapped.
    internal var isUsingMyLocation: Boolean = true

    private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    // Both intervals are 5 × 1000 = 5000 ms, so updates are requested every five seconds and are
    // never accepted faster than that.
    private val UPDATE_INTERVAL = (5 * 1000).toLong()
    private val FASTEST_INTERVAL = (5 * 1000).toLong()

    override fun setMeesageType(): Int = 1

    override fun bindToolbarId(): Int = R.id.toolbar

    override fun bindLayoutRes(): Int = R.layout.lokasi_activity

    // Called once the client connects. On API 23 and above, either the coarse or the fine
    // permission is enough to continue; with neither granted it returns silently and no updates
    // start.
    override fun onConnected(connectionHint: Bundle?) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        // The last fix may be null. In that case location stays null until the first
        // onLocationChanged, and until then submit in my-location mode does nothing.
        location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
        startLocationUpdate()

    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Shows the not-found banner that onLocationChanged and onStart collapse again once
        // location is available.
        txt_lokasi_compassNotFound.expand()
        showToast(this, "Lokasi Anda tidak ditemukan. Pastikan koneksi internet dan GPS dalam keadaan aktif")
    }

    override fun onLocationChanged(newLocation: Location?) {
        txt_lokasi_compassNotFound.collapse()
        updateLocation(newLocation)
    }

    override fun onPositiveDialogClicked(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // dialogType 1 comes from a denied permission request, so the permission is asked again;
        // type 0 comes from location being switched off.
        when (dialogType) {
            1 -> checkLocationPermission()
            else -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    override fun onNegativeDialogClicked(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    override fun onSetViewModel(): LokasiVM =
            ViewModelProviders.of(this, BaseViewModelFactory { LokasiVM(GitsApplication.instance) }).get(LokasiVM::class.java)

    override fun onCreateObserver(viewModel: LokasiVM) {
        lokasiVM = viewModel

        /**Call the work service vm**/
        lokasiVM.startWork()

        /*** Listen for results from vm */
        lokasiVM.provincesEvent.observe(this, Observer { data ->
            data?.let {
                progressProvinces.gone()

                // Treats the first entry of the list as a hint. It is drawn grey and cannot be
                // selected, and every other row is black, all at 16sp.
                val adapter = object : ArrayAdapter<String>(
                    this,
                    R.layout.spinner_locations_item,
                    it
                ) {
                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = super.getDropDownView(position, convertView, parent)
                        val tv = view as TextView
                        if (position == 0) {
                            // Set the hint text color gray
                            tv.setTextColor(Color.GRAY)
                        } else {
                            tv.setTextColor(Color.BLACK)
                        }

                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        return view
                    }

                    override fun isEnabled(position: Int): Boolean {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return position != 0
                    }
                }

                // Uses the platform dropdown layout for the open list, while the closed spinner
                // uses spinner_locations_item.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                spinner_provinces.adapter = adapter
            }
        })

        lokasiVM.regencysEvent.observe(this, Observer { data ->
            data?.let {
                // Arrival of a regency list switches submit to regency mode even before a regency
                // is picked, which is why submit then demands regencyItemSelect.
                isUsingMyLocation = false
                // Re-enables the spinner that the province listener disabled while the regencies
                // were loading.
                spinner_regencys.isEnabled = true
                progressRegencys.gone()
                txt_lokasi_regencyPlaceholder.gone()

                val adapter = object : ArrayAdapter<String>(
                    this,
                    R.layout.spinner_locations_item,
                    it
                ) {
                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = super.getDropDownView(position, convertView, parent)
                        val tv = view as TextView
                        if (position == 0) {
                            // Set the hint text color gray
                            tv.setTextColor(Color.GRAY)
                        } else {
                            tv.setTextColor(Color.BLACK)
                        }

                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        return view
                    }

                    override fun isEnabled(position: Int): Boolean {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return position != 0
                    }
                }

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                spinner_regencys.adapter = adapter
            }
        })
    }

    override fun clearObserver(viewModel: LokasiVM) {
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        gMap = googleMap

        // Scrolling and zooming are disabled, so the camera only moves through showLocationOnMap.
        gMap?.uiSettings?.apply {
            isScrollGesturesEnabled = false
            isZoomControlsEnabled = false
            isZoomGesturesEnabled = false
        }

        if (mapsState == 0) {
            Handler().postDelayed({
                val lat = GitsHelper.Preference.getPref(this, "EXTRA_LAT").toDouble()
                val lng = GitsHelper.Preference.getPref(this, "EXTRA_LONG").toDouble()
                showLocationOnMap(lat, lng)
            }, 500)
        }

        mapsState++
    }

    override fun onStartWork() {
        //Setup view toolbar
        setupToolbar()

        //Setup listener
        setupViewListener()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 123 is the request code used by checkLocationPermission. If any entry is denied, the
        // type-1 dialog is shown so the user can be asked again.
        if (grantResults.isNotEmpty() && requestCode == 123) {
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                showGpsSettingDialog(1)
            } else {
                // With the permission now granted, the client is built and connected here, which
                // leads to onConnected and the start of updates.
                createGoogleApiClient()
                googleApiClient?.connect()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Location switched off shows the banner and the type-0 dialog leading to settings;
        // otherwise the permission check builds the client that onResume connects.
        if (!isLocationEnabled(this, this)) {
            txt_lokasi_compassNotFound.expand()
            showGpsSettingDialog()
        } else {
            // Checking the location permission
            checkLocationPermission()
            txt_lokasi_compassNotFound.collapse()
        }

        GpsStateMonitoring(this)
    }

    override fun onResume() {
        super.onResume()
        // The client is null until checkLocationPermission or onRequestPermissionsResult has
        // created it, so the safe call skips connecting before then.
        googleApiClient?.connect()

        // checkPlayServices may already have shown a resolution dialog or finished the activity,
        // and the toast is shown in addition.
        if (!checkPlayServices()) {
            showToast(this, "You need to install Google Play Services to use the App properly")
        }
    }

    override fun onPause() {
        // Updates are removed and the client disconnected only if it is connected. onResume
        // connects it again.
        googleApiClient?.let {
            if (it.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(it, this)
                it.disconnect()
            }
        }

        super.onPause()
    }

    private fun updateLocation(newLocation: Location?) {
        // Keeps the newest fix for submit and for the my-location button. setupMapsView makes
        // onMapReady run again, but once mapsState is above 0 that call only reapplies the UI
        // settings.
        location = newLocation
        setupMapsView()
    }

    // Reads the last known fix from LocationManager rather than the fused client. getBestProvider
    // with enabledOnly false may pick a disabled provider, and when no fix is stored nothing is
    // drawn.
    internal fun showCurrentLocation() {
        val locationManager = getSystemService(Service.LOCATION_SERVICE) as LocationManager
        val criteria = Criteria()
        val bestProvider = locationManager.getBestProvider(criteria, false)
        val location = locationManager.getLastKnownLocation(bestProvider)

        if (location != null) {
            showLocationOnMap(location.latitude, location.longitude)
        }
    }

    private fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.txt_toolbar_title).text = "Pilih Lokasi"
    }

    // Builds a camera at zoom 15 with a 40° tilt. Nothing happens while gMap is still null because
    // onMapReady has not run yet.
    private fun showLocationOnMap(lat: Double, lng: Double) {
        val center = CameraPosition.Builder()
            .target(LatLng(lat, lng))
            .zoom(15f)
            .tilt(40f)
            .build()

        gMap?.let {
            it.addMarker(MarkerOptions().position(LatLng(lat, lng)))
            // Returning true consumes marker taps, so the default info window and camera move do
            // not happen.
            it.setOnMarkerClickListener { true }
            it.animateCamera(CameraUpdateFactory.newCameraPosition(center))
        }
    }

    private fun setupMapsView() {
        // getMapAsync calls onMapReady on this activity once the map is available; if the fragment
        // is missing, nothing happens.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragment_maps) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun setupViewListener() {
        // Listen location view
        img_lokasi_location.setOnClickListener {
            if (isLocationEnabled(this, this)) {
                // A stored fix is required. Without one, the client is reconnected instead, which
                // calls onConnected again and restarts updates.
                if (location != null) {
                    location?.let {
                        // Clears the regency marker before the device marker is drawn, so only one
                        // marker remains.
                        gMap?.clear()
                        showCurrentLocation()

                        isUsingMyLocation = true

                        // Shows the loading indicators while the regency spinner is reset to its
                        // hint row and work is restarted through parentVM. The province indicator
                        // is hidden again when provincesEvent delivers data.
                        progressProvinces.visible()
                        progressRegencys.visible()
                        txt_lokasi_regencyPlaceholder.visible()
                        spinner_regencys.setSelection(0)
                        progressRegencys.gone()

                        parentVM.startWork()
                    }

                } else {
                    googleApiClient?.reconnect()
                }

            } else {
                // With location switched off, the system location settings open after 1000 ms.
                Handler().postDelayed({
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }, 1000)
            }
        }

        // Makes the whole row open the spinner, not only the spinner widget itself.
        lin_provinces_container.setOnClickListener {
            spinner_provinces.performClick()
        }

        lin_regencys_container.setOnClickListener {
            spinner_regencys.performClick()
        }

        spinner_provinces.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The province id is found by matching the displayed name. The last match wins,
                // and a label with no match, such as the hint row, leaves 0 so nothing is loaded.
                val label = parent.getItemAtPosition(position).toString()
                var provincesId = 0
                for (province in lokasiVM.provinces) {
                    if (label == province.name) {
                        provincesId = province.id ?: 0
                    }
                }

                if (provincesId != 0) {
                    // A new province invalidates the earlier regency choice, so submit in regency
                    // mode requires picking again.
                    regencyItemSelect = null
                    if (lokasiVM.regencysFilter.size > 0) {
                        lokasiVM.regencysFilter.clear()
                        progressRegencys.visible()
                    }

                    // Regencies are only requested when the network is available. The spinner
                    // stays disabled until regencysEvent arrives and re-enables it.
                    if (isNetworkAvailable(this@LokasiActivity, this@LokasiActivity)) {
                        txt_lokasi_regencyPlaceholder.gone()
                        progressRegencys.visible()
                        spinner_regencys.isEnabled = false
                        lokasiVM.getRegencyByProvinceId(provincesId)
                    } else {
                        showToast(this@LokasiActivity, "Pastikan koneksi internet Anda dalam keadaan hidup")
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        spinner_regencys.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val label = parent.getItemAtPosition(position).toString()
                // The regency is matched by its kabupaten label against the view model's full
                // list. Each match updates the id and choice and redraws the single marker at the
                // regency's coordinates.
                for (regency in lokasiVM.regencys) {
                    if (label == regency.kabupaten) {
                        regencyId = regency.id ?: 0
                        regencyItemSelect = regency
                        gMap?.clear()
                        showLocationOnMap(regency.lat, regency.lng)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        btn_lokasi_submit.setOnClickListener {
            val returnIntent = Intent()
            // In my-location mode, a null fix leaves the activity open with no feedback. In
            // regency mode, a toast is shown until a regency has been picked.
            if (isUsingMyLocation) {
                location?.let {
                    val lat = it.latitude
                    val lng = it.longitude

                    returnIntent.apply {
                        putExtra("LOKASI_LAT", lat)
                        putExtra("LOKASI_LONG", lng)
                    }
                    // RESULT_OK together with both extras is the only result this screen sets
                    // before finishing; the back arrow finishes without setting a result.
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            } else {
                if (regencyItemSelect == null) {
                    showToast(this, "Anda belum memilih Kota/Kabupaten")
                } else {
                    regencyItemSelect?.let {
                        val lat = it.lat
                        val lng = it.lng

                        returnIntent.apply {
                            putExtra("LOKASI_LAT", lat)
                            putExtra("LOKASI_LONG", lng)
                        }
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
            }
        }

        // The placeholder covers the regency row until a province is chosen. Tapping it only shows
        // a toast asking for a province first.
        txt_lokasi_regencyPlaceholder.apply {
            isClickable = true
            setOnClickListener {
                showToast(this@LokasiActivity, "Pilih Provinsi Terlebih Dahulu")
            }
        }
    }

    private fun startLocationUpdate() {
        // Requests high-accuracy fixes at the 5000 ms interval and fastest interval set above.
        locationRequest = LocationRequest()
        locationRequest?.let {
            it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            it.interval = UPDATE_INTERVAL
            it.fastestInterval = FASTEST_INTERVAL
        }

        when {
            Build.VERSION.SDK_INT >= 23 -> if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                showToast(this, "You need to install Google Play Services to use the App properly")
            }
        }

        // Updates are delivered to onLocationChanged on this activity until onPause removes them.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this)
    }

    private fun checkLocationPermission() {
        when {
            Build.VERSION.SDK_INT >= 23 -> {
                // Both permissions are requested together when neither is held, and the answer
                // returns to onRequestPermissionsResult with code 123. If either is already held,
                // only the client is built, and onResume connects it.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 123)
                } else {
                    createGoogleApiClient()
                }
            }
        }
    }

    // Registers this activity for both connection callbacks and for the LocationServices API.
    // Calling this again replaces the earlier client without disconnecting it.
    private fun createGoogleApiClient() {
        googleApiClient =
                GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build()
    }

    // Returns true only when Play Services reports SUCCESS. A resolvable problem shows Google's
    // error dialog with request code 9000; any other problem finishes the activity, and both cases
    // return false.
    private fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)

        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
            } else {
                finish()
            }

            return false
        }

        return true
    }

    // Records the type before showing the dialog because onPositiveDialogClicked reads dialogType
    // when the user answers. The false argument is passed through to openAlertDialog unchanged.
    private fun showGpsSettingDialog(type: Int = 0) {
        dialogType = type
        val dialogUtil = DialogUtil(this)
        dialogUtil.openAlertDialog(
            getString(id.gits.gitsmvvmkotlin.R.string.gps_settings_text),
            getString(id.gits.gitsmvvmkotlin.R.string.gps_settings_title),
            false,
            getString(id.gits.gitsmvvmkotlin.R.string.button_title_yes),
            getString(id.gits.gitsmvvmkotlin.R.string.button_title_close),
            this
        ).show()
    }
}
