package id.gits.gitsmvvmkotlin.main

import android.app.Activity
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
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
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {

    /** An account on the server, made the way the register screen would. */
    private fun account(): String {
        val email = "user-${UUID.randomUUID().toString().take(8)}@example.com"
        val body = """{"name":"Fulan Test","email":"$email","password":"rahasia1","password_confirmation":"rahasia1","phone_number":"0812"}"""
        val conn = URL(System.getProperty("app.server.url") + "/api/v1/register").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, conn.responseCode)
        return email
    }

    /** Profile tab while logged out, Masuk on the walkthrough, log in, back to MainActivity. */
    private fun logIn(main: MainActivity, email: String) {
        Shell.tab(main, R.id.nav_profile)
        main.findViewById<View>(R.id.btn_masuk).performClick()
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val auth = Device.follow(main)!!
        Device.idleFor(200)
        auth.findViewById<EditText>(id.gits.auth.R.id.edt_email).setText(email)
        auth.findViewById<EditText>(id.gits.auth.R.id.edt_password).setText("rahasia1")
        auth.findViewById<View>(id.gits.auth.R.id.btn_login).performClick()
        assertTrue(Device.idleUntil(60_000) { auth.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        Device.idleFor(100)
    }

    @Test
    fun walkthroughPagesAndAuthEntries() {
        val main = Shell.launch()
        Shell.tab(main, R.id.nav_profile)
        assertEquals(listOf("WalkthroughFragment"), Shell.shown(main))
        assertEquals(3, main.findViewById<ViewPager>(R.id.viewpager_walkthrough).adapter!!.count)
        assertEquals(3, main.findViewById<LinearLayout>(R.id.lin_vp_indicator).childCount)
        Device.screenshot(main, "shell-walkthrough")
        for ((button, login) in listOf(R.id.btn_masuk to true, R.id.btn_daftar to false)) {
            main.findViewById<View>(button).performClick()
            val request = shadowOf(main).nextStartedActivityForResult
            assertEquals(284, request.requestCode)
            assertEquals("id.gits.auth.AuthActivity", request.intent.component!!.className)
            assertEquals(login, request.intent.getBooleanExtra("is-login-first", !login))
        }
    }

    @Test
    fun loggingInShowsOwnProfile() {
        val main = Shell.launch()
        logIn(main, account())
        assertEquals(R.id.nav_profile, Shell.selectedTab(main))
        assertEquals(listOf("ProfileFragment"), Shell.shown(main))
        val name = main.findViewById<TextView>(R.id.tv_uname)
        assertTrue(Device.idleUntil(60_000) { name.text.isNotEmpty() })
        assertEquals("Fulan Test", name.text.toString())
        assertTrue(main.findViewById<TextView>(R.id.tv_email).text.startsWith("user-"))
        Device.screenshot(main, "shell-profile")
    }

    @Test
    fun logoutAsksThenShowsWalkthrough() {
        val main = Shell.launch()
        logIn(main, account())
        main.findViewById<View>(R.id.lin_logout).performClick()
        Device.idleFor(100)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        Device.screenshot(dialog, "shell-logout-dialog")
        dialog.findViewById<View>(R.id.btn_tidak).performClick()
        Device.idleFor(100)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("ProfileFragment"), Shell.shown(main))
        main.findViewById<View>(R.id.lin_logout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ya).performClick()
        Device.idleFor(100)
        assertEquals("", Shell.prefs().getString("pref-user-token", ""))
        assertEquals(listOf("WalkthroughFragment"), Shell.shown(main))
    }
}
