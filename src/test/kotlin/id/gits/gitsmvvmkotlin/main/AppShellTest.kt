/*
 * Exercises MainActivity as the app shell: the splash hand-off, where the home fragment gets its
 * location, the bottom tabs and their dependence on a saved token, the maintenance round trip, and
 * back navigation. Tests either boot the device and start activities through Device, or use
 * Shell.launch. They read state from preference keys such as EXTRA_LAT and pref-user-token, and
 * from the HomeViewModel bound to main.fragmentHome. Requested starts are taken from Robolectric's
 * queue and started with Device.follow, and results are handed back with receiveResult.
 */
package id.gits.gitsmvvmkotlin.main

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import id.gits.gitsmvvmkotlin.Device
import id.gits.gitsmvvmkotlin.R
import id.gits.gitsmvvmkotlin.SplashscreenActivity
import id.gits.gitsmvvmkotlin.main.home.HomeViewModel
import id.gits.gitsmvvmkotlin.main.maintenance.MaintenanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppShellTest {

    @Test
    fun splashOpensMainWithHomeTab() {
        Device.boot()
        val splash = Device.start(SplashscreenActivity::class.java)
        Device.screenshot(splash, "shell-splash")
        // Nothing is started at launch. Only after 300 ms of device time does the splash hand off,
        // and by then it is finishing.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        Device.idleFor(300)
        assertTrue(splash.isFinishing)
        val main = Device.follow(splash) as MainActivity
        assertEquals(R.id.nav_home, Shell.selectedTab(main))
        assertEquals(listOf("HomeFragment"), Shell.shown(main))
    }

    @Test
    fun deviceLocationReachesHome() {
        val main = Shell.launch()
        // Polls up to 60 s of real time. The saved latitude is compared as the text of the Double,
        // so the expected value is "-6.2088".
        assertTrue(Device.idleUntil(60_000) { Shell.prefs().getString("EXTRA_LAT", "") != "" })
        assertEquals("${Device.LATITUDE}", Shell.prefs().getString("EXTRA_LAT", ""))
        assertEquals("${Device.LONGITUDE}", Shell.prefs().getString("EXTRA_LONG", ""))
        val vm = ViewModelProviders.of(main.fragmentHome).get(HomeViewModel::class.java)
        assertEquals(Device.LATITUDE, vm.latitude!!, 1e-9)
    }

    @Test
    fun locationOffUsesSavedLocationAndOffersSettings() {
        Device.boot()
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // With both providers off, home must fall back to the values written below into
        // preferences, and a dialog offering location settings must appear.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        Shell.prefs().edit().putBoolean("first-install", false).putString("EXTRA_LAT", "-6.9175")
                .putString("EXTRA_LONG", "107.6191").putString("EXTRA_ADDRESS", "Bandung").commit()
        val main = Device.start(MainActivity::class.java)
        val vm = ViewModelProviders.of(main.fragmentHome).get(HomeViewModel::class.java)
        assertTrue(Device.idleUntil(30_000) { vm.address == "Bandung" })
        assertEquals(-6.9175, vm.latitude!!, 1e-9)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = ArrayList<View>()
        // Searches the dialog's whole window for the settings title, so the check does not depend
        // on which view shows it.
        dialog.window!!.decorView.findViewsWithText(texts, main.getString(R.string.gps_settings_title), View.FIND_VIEWS_WITH_TEXT)
        assertFalse(texts.isEmpty())
    }

    @Test
    fun tabsShowHomeAsuhAndProfileByLoginState() {
        val main = Shell.launch()
        Shell.tab(main, R.id.nav_asuh_hafizh)
        assertEquals(listOf("AsuhHafizhFragment"), Shell.shown(main))
        Shell.tab(main, R.id.nav_profile)
        // Without a token the profile tab shows the walkthrough. Once pref-user-token is written,
        // the same tab shows ProfileFragment, so login state is read each time the tab is chosen.
        assertEquals(listOf("WalkthroughFragment"), Shell.shown(main))
        Shell.prefs().edit().putString("pref-user-token", "token").commit()
        Shell.tab(main, R.id.nav_home)
        assertEquals(listOf("HomeFragment"), Shell.shown(main))
        Shell.tab(main, R.id.nav_profile)
        assertEquals(listOf("ProfileFragment"), Shell.shown(main))
    }

    @Test
    fun aktivitasTabOpensMaintenanceThenHome() {
        val main = Shell.launch()
        Shell.tab(main, R.id.nav_asuh_hafizh)
        Shell.tab(main, R.id.nav_activity)
        // peek leaves the request queued, so Device.follow can still start MaintenanceActivity
        // from it.
        val request = shadowOf(main).peekNextStartedActivityForResult()
        assertEquals(MaintenanceActivity.REQUEST_CODE, request.requestCode)
        val maintenance = Device.follow(main) as MaintenanceActivity
        assertTrue(maintenance.findViewById<TextView>(R.id.tv_title).text.contains("Aktivitas"))
        maintenance.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(maintenance).resultCode)
        // Hands RESULT_OK back to main for that request, after which the shell is expected to
        // select Home again.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        Device.idleFor(100)
        assertEquals(R.id.nav_home, Shell.selectedTab(main))
        assertEquals(listOf("HomeFragment"), Shell.shown(main))
    }

    @Test
    fun backGoesHomeThenLeaves() {
        val main = Shell.launch()
        Shell.tab(main, R.id.nav_asuh_hafizh)
        // The first back press from another tab returns to Home instead of leaving. Only a second
        // press, on Home, finishes the activity.
        main.onBackPressed()
        Device.idleFor(100)
        assertEquals(R.id.nav_home, Shell.selectedTab(main))
        assertEquals(listOf("HomeFragment"), Shell.shown(main))
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun maintenanceScreenNamesTheFeatureAndReturnsOk() {
        Device.boot()
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity::class.java)
                .putExtra(MaintenanceActivity.TITLE, "Klinik Al-Fatihah")
        val maintenance = Device.start(MaintenanceActivity::class.java, intent)
        Device.screenshot(maintenance, "shell-maintenance")
        // The maintenance string holds a # where the feature name goes, filled with the TITLE
        // extra.
        assertEquals(maintenance.getString(R.string.maintenance).replace("#", "Klinik Al-Fatihah"),
                maintenance.findViewById<TextView>(R.id.tv_title).text.toString())
        maintenance.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(maintenance).resultCode)
        assertTrue(maintenance.isFinishing)
    }
}
