package id.gits.gitsmvvmkotlin

import android.location.LocationManager
import id.co.lorridex.gitsutils.GitsHelper
import id.jalsano.feature_kiblat.KiblatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Switching location on reaches the Qibla screen, which then takes its bearing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GpsStateMonitorTest {
    private fun bearing() = GitsHelper.Preference.getPrefFloat(RuntimeEnvironment.getApplication(), "QIBLA_DEGREE")!!

    @Test
    fun locationSwitchedOnReachesTheQiblaScreen() {
        Device.boot()
        val app = RuntimeEnvironment.getApplication()
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            locations.setProviderEnabled(provider, false)
        }
        val activity = Device.start(KiblatActivity::class.java)
        assertEquals(0f, bearing(), 0f)

        // the user switches location on: the system broadcasts the providers' change
        Device.fix(Device.LATITUDE, Device.LONGITUDE)
        Device.idleFor(100)
        // the Kaaba lies west-north-west of Jakarta
        assertEquals(295f, bearing(), 1f)
        Device.screenshot(activity, "alarms_gps_on_qibla")
    }
}
