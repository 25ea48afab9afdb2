/*
 * Drives the qibla compass screen through Robolectric's shadow sensor manager. face() feeds a flat
 * accelerometer reading and a horizontal magnetic field turned by the wanted heading, and
 * restsAt() reads where the dial and Kaaba arrow animations end. The Kaaba bearing is read back
 * from the QIBLA_DEGREE preference that the screen stores from the location fix. Other tests
 * change the location permission, the compass feature or the location providers before start, then
 * check the dialogs, toasts, hints and sensor listeners that follow.
 */
package id.jalsano.feature_kiblat

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.TextView
import id.co.lorridex.gitsutils.GitsHelper
import id.gits.gitsmvvmkotlin.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KiblatActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val sensors get() = app.getSystemService(SensorManager::class.java)
    /**
     * Both location permissions, in the order the screen requests them; every deny, grant and
     * permission result passes the pair together.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    @Before
    fun boot() = Device.boot()

    /** The phone lies flat with its top towards [heading] degrees from north. */
    private fun face(heading: Double) {
        // Example: heading 90 gives a field of (-30, 0, -40), so magnetic north lies along the
        // device's -x axis, to the left of a top that points east; the horizontal strength stays
        // 30 at every heading.
        val rad = Math.toRadians(heading)
        // The accelerometer reading has 9.81 on z alone, so the phone is flat and the derived
        // heading depends only on the magnetic x and y.
        for ((type, values) in listOf(
            Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.81f),
            Sensor.TYPE_MAGNETIC_FIELD to floatArrayOf((-30 * Math.sin(rad)).toFloat(), (30 * Math.cos(rad)).toFloat(), -40f)
        )) {
            val sensor = sensors.getDefaultSensor(type)
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).setTimestamp(1).build())
        }
    }

    /**
     * The !! fails the test when the preference read gives null, that is, before the screen has
     * stored a bearing.
     */
    private fun bearing() = GitsHelper.Preference.getPrefFloat(app, "QIBLA_DEGREE")!!.toDouble()

    /** Where an animated view rests, in degrees 0..360. */
    private fun View.restsAt(): Double {
        // Reads RotateAnimation's private end angle by reflection, since the class has no getter
        // for it; the view must carry an animation, or the read fails.
        val to = RotateAnimation::class.java.getDeclaredField("mToDegrees").apply { isAccessible = true }
        // Folds any angle into 0 up to 360: -90 becomes (-90 % 360 + 360) % 360 = 270, and 450
        // becomes 90.
        return ((to.getFloat(animation) % 360 + 360) % 360).toDouble()
    }

    /** Faces [heading]: the degree text follows, and the Kaaba arrow shows at the Jakarta bearing relative to it. */
    private fun facing(activity: KiblatActivity, heading: Int) {
        face(heading.toDouble())
        // Lets the sensor callbacks and the animations run before the views are read.
        Device.idleFor(100)
        assertEquals("$heading\u00B0", activity.findViewById<TextView>(R.id.txt_kiblat_kabahDegree).text.toString())
        val arrow = activity.findViewById<View>(R.id.img_kiblat_kabahDirection)
        assertEquals(View.VISIBLE, arrow.visibility)
        // The arrow ends at the bearing minus the heading: facing 90 puts it at 295.15 - 90 =
        // 205.15. The headings used here stay below 295.15, so the expected value needs no
        // folding.
        assertEquals(295.15 - heading, arrow.restsAt(), 0.01)
    }

    /** The bearing from the fix, the arrow at that bearing relative to where the phone points. */
    @Test
    fun arrowPointsToTheKaabaFromTheDevicesLocation() {
        val activity = Device.start(KiblatActivity::class.java)
        assertEquals("Cek Kiblat", activity.findViewById<TextView>(R.id.txt_toolbar_title).text.toString())
        assertEquals(295.15, bearing(), 0.01) // Jakarta

        facing(activity, 90)
        // The plain dial turns against the heading: -90, folded by restsAt, gives 270.
        assertEquals(270.0, activity.findViewById<View>(R.id.img_kiblat_normalDirection).restsAt(), 0.01)
        // Device.screenshot draws outside a frame (drawing time 0), so the views are shown where
        // their animations rest
        for (id in listOf(R.id.img_kiblat_normalDirection, R.id.img_kiblat_kabahDirection, R.id.img_kiblat_kalibrasi)) {
            activity.findViewById<View>(id).apply { rotation = restsAt().toFloat(); clearAnimation() }
        }
        Device.screenshot(activity, "kiblat")

        // elsewhere, a new visit computes another bearing
        Device.fix(40.7128, -74.0060) // New York
        // A second start computes the bearing anew from the New York fix and writes it over
        // QIBLA_DEGREE.
        val again = Device.start(KiblatActivity::class.java)
        assertEquals(58.48, bearing(), 0.01)
        face(0.0)
        Device.idleFor(100)
        // Facing 0 leaves the arrow at the bearing itself.
        assertEquals(58.48, again.findViewById<View>(R.id.img_kiblat_kabahDirection).restsAt(), 0.01)
    }

    /** A LOW magnetometer accuracy shows the calibration hint for 3 s. */
    @Test
    fun lowAccuracyShowsTheCalibrationHintForThreeSeconds() {
        val activity = Device.start(KiblatActivity::class.java)
        val magnetometer = sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // The activity itself is the registered magnetometer listener, so the test calls its
        // onAccuracyChanged directly.
        assertTrue(shadowOf(sensors).hasListener(activity, magnetometer))
        val hint = activity.findViewById<View>(R.id.rel_kiblat_kalibrasi)
        assertEquals(View.GONE, hint.visibility)
        activity.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
        assertEquals(View.GONE, hint.visibility)

        activity.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_LOW)
        assertEquals(View.VISIBLE, hint.visibility)
        Device.idleFor(50)
        Device.screenshot(activity, "kiblat-calibration")
        // 50 ms plus 2950 ms make the 3 s after which the hint is gone again; the screenshot taken
        // in between catches it while it is visible.
        Device.idleFor(2950)
        assertEquals(View.GONE, hint.visibility)
    }

    /** Access granted at the prompt, which paused the screen: the arrow, the bearing and a dial that follows the compass. */
    @Test
    fun grantedAtThePromptTheArrowAppearsAndFollowsTheCompass() {
        shadowOf(app).denyPermissions(*location)
        // setup() creates, starts and resumes the screen while the permissions are denied; pause()
        // puts it in the state it has behind the system prompt.
        val controller = Robolectric.buildActivity(KiblatActivity::class.java).setup()
        val activity = controller.pause().get()
        shadowOf(app).grantPermissions(*location)
        // The grant reaches the shadow app before the result arrives, so any permission check made
        // on the result or on resume passes.
        activity.onRequestPermissionsResult(123, location, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        controller.resume()
        assertEquals(295.15, bearing(), 0.01)
        facing(activity, 120)
    }

    /** Without location access there is no bearing; a refusal with a rationale explains in a dialog, one for good is not asked again. */
    @Test
    fun deniedLocationLeavesNoArrowAndExplains() {
        shadowOf(app).denyPermissions(*location)
        // With a rationale due for fine location, the refusal below leads to the explaining
        // dialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        val activity = Device.start(KiblatActivity::class.java)
        // The request made on start; the final check compares it by identity to show that no later
        // request was made.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(123, request.requestCode)
        assertEquals(location.toList(), request.requestedPermissions.toList())

        face(0.0)
        Device.idleFor(100)
        // Without a fix there is no bearing, so the arrow stays gone even while the compass
        // reports a heading.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.img_kiblat_kabahDirection).visibility)

        activity.onRequestPermissionsResult(123, location, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.app_name), dialog.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Device.idleFor(100)
        assertFalse(dialog.isShowing)

        // Once no rationale is due, the permission counts as refused for good, and another refusal
        // must not request it again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
        activity.onRequestPermissionsResult(123, location, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }

    /** A phone without a compass says so. */
    @Test
    fun phoneWithoutCompassSaysSo() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, false)
        val activity = Device.start(KiblatActivity::class.java)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txt_kiblat_compassNotFound).visibility)
    }

    /** With the location providers off, the user is asked to open the location settings; turned on, the arrow comes. */
    @Test
    fun locationOffAsksForTheSettings() {
        val locationManager = app.getSystemService(LocationManager::class.java)
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        for (provider in providers) {
            // With both providers off, the screen treats location as disabled.
            shadowOf(locationManager).setProviderEnabled(provider, false)
        }
        val controller = Robolectric.buildActivity(KiblatActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("Please enable your GPS phone", ShadowToast.getTextOfLatestToast())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button opens the system location settings, which shows up as the action of
        // the next started activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.idleFor(100)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        for (provider in providers) {
            shadowOf(locationManager).setProviderEnabled(provider, true)
        }
        // Turning the providers back on needs no new start or resume; the facing check proves that
        // a bearing arrives within 100 ms.
        Device.idleFor(100)
        facing(activity, 90)
        // one compass runs, and pausing stops it
        controller.pause()
        assertTrue(shadowOf(sensors).listeners.isEmpty())
    }
}
