/*
 * Runs the location picker screen against stored coordinates, a device fix and province and
 * regency lists, and checks what it returns. Before each test, boot() saves Bandung's coordinates
 * under EXTRA_LAT and EXTRA_LONG; the map shows these first, while the device's fix lies
 * elsewhere. open() starts the screen and waits for the province list. map() reads the map as
 * text, in which a marker appears as a dot followed by latitude and longitude. Results are read
 * from LOKASI_LAT and LOKASI_LONG once submit finishes the screen.
 */
package id.jalsano.feature_lokasi

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.LocationManager
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import id.co.lorridex.gitsutils.GitsHelper
import id.gits.gitsmvvmkotlin.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LokasiActivityTest {

    /** The app stored Bandung as its position on an earlier visit; the device is in Jakarta. */
    @Before
    fun boot() {
        Device.boot()
        val app = RuntimeEnvironment.getApplication()
        GitsHelper.Preference.savePref(app, "EXTRA_LAT", "-6.9175")
        GitsHelper.Preference.savePref(app, "EXTRA_LONG", "107.6191")
    }

    private fun open(): LokasiActivity {
        val activity = Device.start(LokasiActivity::class.java)
        // More than one item means the server's provinces have arrived, since the first item is
        // the placeholder.
        assertTrue(Device.idleUntil { activity.spinner(R.id.spinner_provinces).count > 1 })
        Device.idleFor(600)
        return activity
    }

    private fun Activity.spinner(id: Int) = findViewById<Spinner>(id)
    private fun Spinner.items() = (0 until count).map { getItemAtPosition(it).toString() }
    /**
     * The map fragment's view is cast to TextView; its text holds each marker as the dot sign and
     * the coordinates to four decimals.
     */
    private fun LokasiActivity.map() =
        (supportFragmentManager.findFragmentById(R.id.fragment_maps)!!.view as TextView).text.toString()
    private fun LokasiActivity.submit() = findViewById<View>(R.id.btn_lokasi_submit).performClick()

    /** The map opens at the stored position; the my-location button moves it to the device's fix. */
    @Test
    fun mapShowsTheStoredPositionThenTheDevicesOwn() {
        val activity = open()
        assertEquals("Pilih Lokasi", activity.findViewById<TextView>(R.id.txt_toolbar_title).text.toString())
        assertTrue(activity.map(), activity.map().contains("\u25CF -6.9175, 107.6191"))
        Device.screenshot(activity, "lokasi")

        // The my-location button moves the marker to the device's fix, and the stored Bandung
        // longitude no longer appears.
        activity.findViewById<View>(R.id.img_lokasi_location).performClick()
        Device.idleFor(100)
        assertTrue(activity.map(), activity.map().contains("\u25CF -6.2088, 106.8456"))
        assertFalse(activity.map().contains("107.6191"))
    }

    /** Provinces and regencies from the server; submit needs a regency of the chosen province, then returns its coordinates. */
    @Test
    fun chosenRegencyIsReturned() {
        val activity = open()
        val provinces = activity.spinner(R.id.spinner_provinces)
        assertEquals("Pilih Provinsi...", provinces.items()[0])
        assertTrue(provinces.items().containsAll(listOf("Aceh", "DKI Jakarta", "Jawa Barat")))
        activity.findViewById<View>(R.id.txt_lokasi_regencyPlaceholder).performClick()
        // Before a province is chosen, tapping the regency placeholder gives only a toast.
        assertEquals("Pilih Provinsi Terlebih Dahulu", ShadowToast.getTextOfLatestToast())

        provinces.setSelection(provinces.items().indexOf("Jawa Barat"), false)
        val regencies = activity.spinner(R.id.spinner_regencys)
        // The regency spinner is usable only once it is enabled and holds more than its
        // placeholder.
        assertTrue(Device.idleUntil { regencies.isEnabled && regencies.count > 1 })
        assertEquals(listOf("Pilih Kab/Kota...", "Kabupaten Bogor", "Kota Bogor", "Kota Bandung", "Kota Bekasi"), regencies.items())

        activity.submit()
        // Submit without a regency is refused with a toast, and the screen stays open.
        assertEquals("Anda belum memilih Kota/Kabupaten", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        regencies.setSelection(regencies.items().indexOf("Kota Bogor"), false)
        Device.idleFor(100)
        // Choosing a regency moves the marker to it; Kota Bogor gives -6.5971, 106.8060.
        assertTrue(activity.map(), activity.map().contains("\u25CF -6.5971, 106.8060"))
        Device.screenshot(activity, "lokasi-regency")

        // another province drops the regency of the one before
        provinces.setSelection(provinces.items().indexOf("Sulawesi Selatan"), false)
        assertTrue(Device.idleUntil { regencies.isEnabled && regencies.items().contains("Kota Makassar") })
        // Submit is refused again, which shows that the Kota Bogor choice did not carry over to
        // the new province.
        activity.submit()
        assertEquals("Anda belum memilih Kota/Kabupaten", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        regencies.setSelection(regencies.items().indexOf("Kota Makassar"), false)
        Device.idleFor(100)
        activity.submit()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The 0.0 default of getDoubleExtra makes a missing extra fail these checks, since the
        // expected values are not zero.
        assertEquals(-5.1477, result.getDoubleExtra("LOKASI_LAT", 0.0), 1e-9)
        assertEquals(119.4327, result.getDoubleExtra("LOKASI_LONG", 0.0), 1e-9)
    }

    /** In my-location mode submit returns the device's fix, one that came after the screen opened too. */
    @Test
    fun myLocationIsReturnedWithoutARegency() {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            // With no last known location on either provider, the screen opens without a fix.
            shadowOf(locationManager).setLastKnownLocation(provider, null)
        }
        val activity = open()
        // The fix arrives only after the screen is open, and submit must still return it.
        Device.fix(Device.LATITUDE, Device.LONGITUDE)
        Device.idleFor(100)
        activity.submit()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(Device.LATITUDE, result.getDoubleExtra("LOKASI_LAT", 0.0), 1e-9)
        assertEquals(Device.LONGITUDE, result.getDoubleExtra("LOKASI_LONG", 0.0), 1e-9)
    }

    /** A refused location permission explains and asks again; once granted, the fix is there. */
    @Test
    fun refusedPermissionIsAskedAgainThenTheFixArrives() {
        val app = RuntimeEnvironment.getApplication()
        val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).denyPermissions(*location)
        val activity = open()
        // The request made on open, kept so the test can show by identity that a new request
        // follows the dialog.
        val first = shadowOf(activity).lastRequestedPermission
        assertEquals(123, first.requestCode)
        activity.submit()
        assertFalse(activity.isFinishing) // no fix without the permission

        activity.onRequestPermissionsResult(123, location, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The refusal shows the dialog titled with gps_settings_title from the shared library's
        // resources.
        assertEquals(app.getString(id.gits.gitsmvvmkotlin.R.string.gps_settings_title),
            dialog.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)!!.text.toString())
        // The positive button requests the permission again, so the latest request is no longer
        // the first one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.idleFor(100)
        assertNotSame(first, shadowOf(activity).lastRequestedPermission)

        shadowOf(app).grantPermissions(*location)
        // After the grant the screen gets its fix, and submit returns the device's latitude.
        activity.onRequestPermissionsResult(123, location, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        Device.idleFor(100)
        activity.submit()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(Device.LATITUDE, shadowOf(activity).resultIntent.getDoubleExtra("LOKASI_LAT", 0.0), 1e-9)
    }
}
