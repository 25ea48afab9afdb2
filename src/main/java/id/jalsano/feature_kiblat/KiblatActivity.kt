/*
 * Shows a Qibla compass. Startup checks for a compass sensor and asks for location permissions,
 * then computes a bearing to the Kaaba from a GPS fix and stores it in preferences under
 * QIBLA_DEGREE, or reuses a stored one. A GenjiCompass then sends azimuth updates that turn the
 * dial and the Kaaba arrow, and both start each turn from the shared currentAzimuth. A
 * low-accuracy magnetic reading shows a calibration panel for three seconds. The GPS-state
 * receiver is registered in onStart and released in onStop, and the sensor listener is registered
 * in onResume and released in onPause; any GPS state change runs the setup again.
 */
package id.jalsano.feature_kiblat

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.Menu
import android.view.MenuItem
import android.view.animation.RotateAnimation

import com.google.android.gms.ads.AdRequest

import id.ac.unpad.profolio.util.DialogUtil
import id.ac.unpad.profolio.util.ext.expand
import id.ac.unpad.profolio.util.ext.gone
import id.ac.unpad.profolio.util.ext.showToast
import id.ac.unpad.profolio.util.ext.visible
import id.co.lorridex.gitsutils.GenjiCompass
import id.co.lorridex.gitsutils.GenjiTrackerUtil
import id.co.lorridex.gitsutils.GitsHelper
import id.co.lorridex.gitsutils.base.BaseActivity
import id.co.lorridex.gitsutils.base.BaseViewModelFactory
import id.gits.gitsmvvmkotlin.GitsApplication
import id.gits.gitsmvvmkotlin.util.GpsStateMonitor
import id.gits.gitsmvvmkotlin.util.GpsStateMonitoring
import id.jalsano.feature_kiblat.databinding.KiblatActivityBinding
import kotlinx.android.synthetic.main.kiblat_activity.*

import java.io.IOException
import java.util.Locale

class KiblatActivity :
    BaseActivity<KiblatActivityBinding, KiblatVM>(), DialogUtil.AlertCallbackDialog,
    GpsStateMonitor.GpsStateCallback,
    SensorEventListener {

    private lateinit var genjiTrackerUtil: GenjiTrackerUtil

    /**
     * The azimuth most recently applied. It is the start angle of the next dial and arrow
     * rotations, and only adjustGambarDial moves it forward.
     */
    private var currentAzimuth: Float = 0f

    /**
     * The refresh menu item. It stays null until onCreateOptionsMenu runs, so icon changes made
     * before then are skipped by the safe calls.
     */
    private var item: MenuItem? = null

    private val gpsStatusReceiver = GpsStateMonitor()

    private var mSensorManager: SensorManager? = null

    private var msensor: Sensor? = null

    private var compass: GenjiCompass? = null

    /**
     * Acts only on magnetic-field reports with low accuracy: it shows the calibration panel and
     * posts a hide after 3000 ms. Other sensors and accuracy levels are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        when (sensor?.type) {
            Sensor.TYPE_MAGNETIC_FIELD -> {
                if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
                    rel_kiblat_kalibrasi.visible()
                    onStartTimer()
                }
            }

        }
    }

    override fun onSetViewModel(): KiblatVM =
        ViewModelProviders.of(this, BaseViewModelFactory { KiblatVM(GitsApplication.getInstance()) })
            .get(KiblatVM::class.java)

    /**
     * The azimuth arrives through the GenjiCompass listener set in setupCompass, so raw readings
     * are not used here.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        // do nothing
    }

    /**
     * Runs whether GPS was turned on or off. start() rebuilds the compass and may request
     * permissions again or fetch the location again.
     */
    override fun onGpsStateCallback(state: Boolean) {
        start()
    }

    override fun setMeesageType(): Int = 1

    override fun clearObserver(viewModel: KiblatVM) {
        // do nothing
    }

    override fun onCreateObserver(viewModel: KiblatVM) {
        // do nothing
    }

    override fun bindToolbarId(): Int = R.id.toolbar

    override fun bindLayoutRes(): Int = R.layout.kiblat_activity

    override fun onStartWork() {
        setupToolbar()
        img_kiblat_kabahDirection.gone()
        // With the saved bearing cleared, getBearing finds 0 and calls fetchGPS once permissions
        // are held, so each launch computes a new bearing rather than reusing the old one.
        GitsHelper.Preference.removePref(this, QIBLA_DEGREE)
        start()
        // The magnetic sensor is looked up after start(); onResume registers this activity for it
        // so that onAccuracyChanged can fire.
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        msensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        showAds()
    }

    override fun onPositiveDialogClicked(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    override fun onNegativeDialogClicked(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        registerReceiver(
            gpsStatusReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        GpsStateMonitoring(this)
    }

    override fun onResume() {
        super.onResume()
        mSensorManager?.registerListener(this, msensor, SensorManager.SENSOR_DELAY_GAME)
        compass?.start()
    }

    override fun onStop() {
        unregisterReceiver(gpsStatusReceiver)
        compass?.stop()
        super.onStop()
    }

    override fun onPause() {
        mSensorManager?.unregisterListener(this)
        compass?.stop()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The code 123 matches the request made in setupCompass. setupCompass runs again, now
        // reaching getBearing, only when every permission was granted. After a denial, the dialog
        // appears only if the system would show a rationale for some permission; otherwise nothing
        // happens.
        if (grantResults.isNotEmpty() && requestCode == 123) {
            // If this check comes true, it means permission have not been granted before
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                if (permissions.any { shouldShowRequestPermissionRationale(it) }) {
                    DialogUtil(this).openAlertDialog(
                        getString(id.co.lorridex.gitsutils.R.string.app_name),
                        getString(id.co.lorridex.gitsutils.R.string.app_name),
                        false,
                        "Ya",
                        "Tutup",
                        this
                    )
                        .show()
                }
            } else setupCompass()
        }
    }

    /**
     * Home closes the screen. Refresh always fetches the position again, even when a bearing is
     * already stored.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when {
            item?.itemId == android.R.id.home -> {
                finish()
                true
            }
            item?.itemId == R.id.action_refresh -> {
                fetchGPS()
                true
            }
            else -> false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.kiblat_menu, menu)
        item = menu?.findItem(R.id.action_refresh)
        // The refresh item starts hidden; the rest of the code only changes its icon, red for no
        // fix or a reused bearing and green for a fresh fix.
        item?.isVisible = false
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun setupCompass() {
        // Both coarse and fine location must be granted. Below API 23 no request is made. The
        // compass is built in either branch, so the dial turns even before any bearing exists.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getBearing()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    123
                )
            }
        }
        // A compass from an earlier setup stops before it is replaced; the new one starts here
        // when the screen is already resumed, else in onResume.
        compass?.stop()
        compass = GenjiCompass(this)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) compass?.start()
        compass?.setListener(object : GenjiCompass.CompassListener {
            override fun onNewAzimuth(azimuth: Float) {
                adjustArrowQiblat(azimuth)
                adjustGambarDial(azimuth)
            }

        })
    }

    /**
     * Each low-accuracy report posts its own hide on the main thread, so several reports close
     * together each hide the panel 3000 ms after they arrive.
     */
    private fun onStartTimer() {
        val handler = Handler()
        handler.postDelayed({
            rel_kiblat_kalibrasi.gone()
        }, 3000)
    }

    private fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        txt_toolbar_title.text = "Cek Kiblat"
    }

    /**
     * Only the first geocoder result is used. A geocoder failure shows a toast and yields an empty
     * list, which leaves the previous address text unchanged. Any other exception is printed and
     * not passed on.
     */
    private fun getAddressByLatLng(latitude: Double, longitude: Double) {
        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            val addresses: List<Address> = try {
                geocoder.getFromLocation(latitude, longitude, 1)
            } catch (exceptionIoException: IOException) {
                showToast("Service not available")
                emptyList()
            } catch (exceptionIllegalArgumentException: IllegalArgumentException) {
                showToast("Invalid lat long used")
                emptyList()
            }

            if (addresses.isNotEmpty()) {
                val address = addresses[0]
                // For an address with no lines, maxAddressLineIndex is -1, so 0..-1 is empty and
                // the text becomes blank.
                val addressFragments = (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }
                txt_kiblat_addressDetail.text = addressFragments.joinToString(separator = "\n")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkCompassSupport(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)

    private fun start() {
        // Without FEATURE_SENSOR_COMPASS no compass is created, so onResume and onPause have nothing
        // to start or stop.
        if (!checkCompassSupport()) {
            txt_kiblat_compassNotFound.expand()
        } else {
            setupCompass()
        }
    }

    /**
     * A new tracker is created on each call. Without a fix, the stored bearing is left as it was
     * and only the arrow and the icon change.
     */
    private fun fetchGPS() {
        genjiTrackerUtil = GenjiTrackerUtil(this)
        if (genjiTrackerUtil.canGetLocation()) {
            val lat = genjiTrackerUtil.latitude
            val long = genjiTrackerUtil.longitude
            // A position at (0, 0) means no fix was obtained
            if (Math.abs(lat) < 0.001 && Math.abs(long) < 0.001) {
                img_kiblat_kabahDirection.gone()
                item?.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_refresh_red)
                return
            } else {
                item?.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_refresh_green)
            }

            getAddressByLatLng(lat, long)

            // Initial bearing from the current position to the Kaaba
            val kaabaLat = 21.422487
            val kaabaLong = 39.826206
            // Great-circle initial bearing: atan2(sin Δλ·cos φK, cos φU·sin φK − sin φU·cos φK·cos
            // Δλ), where U is the user and K is the Kaaba. Example: a user on the Kaaba's meridian
            // south of it has Δλ = 0, so y = 0 and x > 0, which gives 0°, due north.
            val lat1 = Math.toRadians(kaabaLat)
            val lat2 = Math.toRadians(lat)
            val longD = Math.toRadians(kaabaLong - long)
            val y = Math.sin(longD) * Math.cos(lat1)
            val x = Math.cos(lat2) * Math.sin(lat1) - Math.sin(lat2) * Math.cos(lat1) * Math.cos(longD)
            var qibleh = Math.atan2(y, x)

            qibleh = Math.toDegrees(qibleh)
            // atan2 returns a value from -180 to 180. Adding 360 and taking the remainder maps it
            // to 0–360; for example, -60 becomes 300.
            GitsHelper.Preference.savePref<Float>(this, QIBLA_DEGREE, ((qibleh + 360) % 360).toFloat())

            img_kiblat_kabahDirection.visible()
        } else {
            genjiTrackerUtil.showSettingsAlert()
            // Without location access, the settings prompt and a toast are shown and the icon
            // turns red. No bearing is computed.
            img_kiblat_kabahDirection.visible()
            showToast("Please enable your GPS phone")
            item?.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_refresh_red)
        }
    }

    /**
     * The dial turns by the negative of the heading so that its north mark keeps pointing north.
     * fillAfter holds the final angle after the 500 ms animation.
     */
    private fun adjustGambarDial(azimuth: Float) {
        val an = RotateAnimation(
            -currentAzimuth, -azimuth,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        currentAzimuth = azimuth
        an.duration = 500
        an.repeatCount = 0
        an.fillAfter = true
        img_kiblat_normalDirection.startAnimation(an)
    }

    /**
     * The arrow's angle is the bearing minus the heading. For example, a bearing of 295 with a
     * heading of 90 leaves the arrow at 205° from the top of the screen.
     */
    private fun adjustArrowQiblat(azimuth: Float) {
        txt_kiblat_kabahDegree.text = Math.round(azimuth).toString() + "\u00B0"
        val qiblaDegree = GitsHelper.Preference.getPrefFloat(this, QIBLA_DEGREE) ?: 0f
        val an = RotateAnimation(
            -currentAzimuth + qiblaDegree, -azimuth + qiblaDegree,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        // currentAzimuth is shared with adjustGambarDial, which runs right after this call and
        // moves it on to azimuth.
        an.duration = 500
        an.repeatCount = 0
        an.fillAfter = true
        img_kiblat_kabahDirection.startAnimation(an)
        // The arrow and the calibration image share one animation object, so they turn together.
        img_kiblat_kalibrasi.startAnimation(an)
        // A missing bearing reads as 0f, so both views stay hidden until fetchGPS stores a
        // bearing.
        if (qiblaDegree > 0){
            img_kiblat_kabahDirection.visible()
            img_kiblat_kalibrasi.visible()
        }
        else {
            img_kiblat_kabahDirection.gone()
            img_kiblat_kalibrasi.gone()
        }
    }

    /**
     * A stored bearing above 0.0001 is reused: the address line shows the last-used-location text
     * and the refresh icon turns red. Otherwise the location is fetched now.
     */
    private fun getBearing() {
        val qiblaDegree = GitsHelper.Preference.getPrefFloat(this, QIBLA_DEGREE) ?: 0f
        if (qiblaDegree > 0.0001) {
            txt_kiblat_addressDetail.text = getString(R.string.lokasi_terakhir_digunakan)
            item?.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_refresh_red)
            img_kiblat_kabahDirection.visible()
        } else {
            fetchGPS()
        }
    }

    private fun showAds() {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    companion object {
        /**
         * Cleared in onStartWork, written by fetchGPS, and read on every azimuth update and by
         * getBearing.
         */
        private const val QIBLA_DEGREE = "QIBLA_DEGREE"
    }
}
