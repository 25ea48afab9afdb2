/*
 * Drives the profile tab of MainActivity under Robolectric in three cases: a guest gets the
 * walkthrough and its auth buttons, a logged-in user gets a profile that a pull reloads, and
 * logout asks before it clears the token. Each test starts the app through Shell.launch, which
 * writes preferences before the splash screen runs. It then switches tabs with Shell.tab and
 * checks which fragment Shell.shown reports. Steps that need the server are awaited with
 * Device.idleUntil.
 */
package id.gits.gitsmvvmkotlin.main

import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import id.gits.auth.Screen
import id.gits.gitsmvvmkotlin.Device
import id.gits.gitsmvvmkotlin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {

    /** The app as started again by a user who logged in before (a server account, its token saved). */
    private fun loggedIn(): MainActivity {
        Device.boot()
        // The random eight-character suffix gives each run a new email, so registering never meets
        // an account left by an earlier run.
        val email = "user-${UUID.randomUUID().toString().take(8)}@example.com"
        Screen.registeredUser(email, "rahasia1", "Fulan Test")
        // Shell.launch stores the login token in preferences before the splash starts, so the app
        // opens already logged in.
        val main = Shell.launch(token = Screen.loggedIn(email, "rahasia1"))
        Shell.tab(main, R.id.nav_profile)
        return main
    }

    @Test
    fun walkthroughPagesAndAuthEntries() {
        val main = Shell.launch()
        Shell.tab(main, R.id.nav_profile)
        assertEquals(listOf("WalkthroughFragment"), Shell.shown(main))
        assertEquals(3, main.findViewById<ViewPager>(R.id.viewpager_walkthrough).adapter!!.count)
        // One indicator per walkthrough page, so both counts are three.
        assertEquals(3, main.findViewById<LinearLayout>(R.id.lin_vp_indicator).childCount)
        Device.screenshot(main, "shell-walkthrough")
        // Each pair is a button and whether the auth screen should open on its login form: true
        // for btn_masuk, false for btn_daftar.
        for ((button, login) in listOf(R.id.btn_masuk to true, R.id.btn_daftar to false)) {
            main.findViewById<View>(button).performClick()
            // Reading the recorded start consumes it, so the second turn of the loop sees only the
            // second button's request.
            val request = shadowOf(main).nextStartedActivityForResult
            assertEquals(284, request.requestCode)
            assertEquals("id.gits.auth.AuthActivity", request.intent.component!!.className)
            // The default is the opposite of the expected value, so a missing extra fails instead
            // of passing by chance.
            assertEquals(login, request.intent.getBooleanExtra("is-login-first", !login))
        }
    }

    @Test
    fun profileShowsTheUserAndRefreshes() {
        val main = loggedIn()
        assertEquals(listOf("ProfileFragment"), Shell.shown(main))
        val name = main.findViewById<TextView>(R.id.tv_uname)
        // The name fills in only once the profile arrives from the server.
        assertTrue(Device.idleUntil(60_000) { name.text.isNotEmpty() })
        assertEquals("Fulan Test", name.text.toString())
        assertTrue(main.findViewById<TextView>(R.id.tv_email).text.startsWith("user-"))
        Device.screenshot(main, "shell-profile")
        // a pull: the reload's progress ends the spinner
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe_profile)
        // The spinner is turned on by hand, so the later check proves the reload itself turned it
        // off.
        swipe.isRefreshing = true
        Device.pull(swipe)
        assertTrue(Device.idleUntil(60_000) { !swipe.isRefreshing })
        assertEquals("Fulan Test", name.text.toString())
    }

    @Test
    fun logoutAsksThenShowsWalkthrough() {
        val main = loggedIn()
        main.findViewById<View>(R.id.lin_logout).performClick()
        Device.idleFor(100)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        Device.screenshot(dialog, "shell-logout-dialog")
        // Declining closes the dialog and leaves the profile in place.
        dialog.findViewById<View>(R.id.btn_tidak).performClick()
        Device.idleFor(100)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("ProfileFragment"), Shell.shown(main))
        main.findViewById<View>(R.id.lin_logout).performClick()
        // Confirming logs out, so the token key that Shell.launch filled no longer holds it, and
        // the guest walkthrough returns.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ya).performClick()
        Device.idleFor(100)
        assertEquals("", Shell.prefs().getString("pref-user-token", ""))
        assertEquals(listOf("WalkthroughFragment"), Shell.shown(main))
    }
}
