/*
 * Checks the auth screens through AuthActivity and the main shell. One test walks registration's
 * validation messages in order, then the server's reply, then the move to the login form. Another
 * leaves the screen while that move is pending, and a third logs in from the profile tab with a
 * wrong and then a right password. type() fills a field by id, and tapAndSee() clicks a button and
 * waits until the message text appears. With is-login-first false, the activity opens on the
 * registration form. validationRules calls LoginViewModel directly, without any screen.
 */
package id.gits.auth

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import id.co.lorridex.gitsutils.Injection
import id.gits.auth.login.LoginFragment
import id.gits.auth.login.LoginViewModel
import id.gits.gitsmvvmkotlin.Device
import id.gits.gitsmvvmkotlin.main.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthTest {

    @Before
    fun boot() = Device.boot()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps [button] and waits for [message] to show (a snackbar). */
    private fun Activity.tapAndSee(button: Int, message: String) {
        findViewById<android.view.View>(button).performClick()
        assertTrue(message, Screen.waitFor { Screen.shows(this, message) })
    }

    @Test
    fun registerShowsEachRuleThenTheServerAnswerThenLogin() {
        // With is-login-first false the registration form ("Daftar") shows first.
        val auth = Device.start(AuthActivity::class.java, Intent().putExtra("is-login-first", false))
        assertTrue(Screen.shows(auth, "Daftar"))
        Device.screenshot(auth, "auth-register")
        // With every field empty, only the general "complete all data" message shows.
        auth.tapAndSee(R.id.btn_register, "Mohon lengkapi semua data")
        auth.type(R.id.edt_fname, "Siti Aminah")
        auth.type(R.id.edt_email, "siti.example")
        auth.type(R.id.edt_hp, "081298765432")
        auth.type(R.id.edt_password, "abcdef")
        auth.type(R.id.edt_repassword, "abcdef")
        // The email format is checked before the password rules.
        auth.tapAndSee(R.id.btn_register, "Mohon isi email dengan format yang benar")
        auth.type(R.id.edt_email, "siti@example.id")
        // "abcdef" still draws the password-rule message; "Rahasia1!" passes it.
        auth.tapAndSee(R.id.btn_register, "Kata sandi minimal berisi 6 karakter")
        auth.type(R.id.edt_password, "Rahasia1!")
        // The password and its confirmation must match before the request is sent.
        auth.tapAndSee(R.id.btn_register, "Kata sandi dan Ulangi kata sandi anda tidak sama")
        auth.type(R.id.edt_repassword, "Rahasia1!")
        auth.tapAndSee(R.id.btn_register, "Pendaftaran berhasil, silakan masuk")
        Device.screenshot(auth, "auth-register-done")
        // 300 ms later the screen moves on to the login form
        Device.idleFor(400)
        assertTrue(auth.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment)
    }

    /** The user leaves right after registering, before the form moves on to login. */
    @Test
    fun leavingRightAfterRegisteringEndsCleanly() {
        // A controller lets the test drive the activity's lifecycle to destroy.
        val controller = Robolectric.buildActivity(AuthActivity::class.java, Intent().putExtra("is-login-first", false)).setup()
        val auth = controller.get()
        auth.type(R.id.edt_fname, "Sari Indah")
        auth.type(R.id.edt_email, "sari@example.id")
        auth.type(R.id.edt_hp, "081234567890")
        auth.type(R.id.edt_password, "Rahasia1!")
        auth.type(R.id.edt_repassword, "Rahasia1!")
        auth.tapAndSee(R.id.btn_register, "Pendaftaran berhasil, silakan masuk")
        auth.onBackPressed()
        controller.pause().stop().destroy()
        // Idles past the pending 300 ms step after destroy; the test passes if nothing throws.
        Device.idleFor(400)
    }

    @Test
    fun loginFromTheProfileTabShowsTheServerMessageThenTheProfile() {
        // The account exists on the server before login is tried.
        Screen.registeredUser("budi@example.id", "Rahasia1!")
        val main = Shell.launch()
        Shell.tab(main, id.gits.gitsmvvmkotlin.R.id.nav_profile)
        Shell.clickText(main, "Masuk")
        val request = shadowOf(main).peekNextStartedActivityForResult()
        // The profile tab starts AuthActivity for a result with request code 284.
        assertEquals(284, request.requestCode)
        val auth = Device.follow(main) as AuthActivity
        auth.type(R.id.edt_email, "budi@example.id")
        auth.type(R.id.edt_password, "Salah123!")
        // A wrong password shows the server's message and keeps the screen open.
        auth.tapAndSee(R.id.btn_login, "Email atau kata sandi salah")
        Device.screenshot(auth, "auth-login-wrong")
        auth.type(R.id.edt_password, "Rahasia1!")
        auth.findViewById<CheckBox>(R.id.cb_remember).isChecked = true
        auth.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertTrue(Screen.waitFor { auth.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // A successful login finishes with RESULT_OK and stores a token.
        assertTrue(Injection.provideGitsRepository(auth).getUserToken().isNotEmpty())
        // Returns the result to the shell, which then shows the profile's email and name.
        shadowOf(main).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        assertTrue(Screen.waitFor { Screen.shows(main, "budi@example.id") && Screen.shows(main, "Budi Santoso") })
        Device.screenshot(main, "auth-login-profile")
    }

    @Test
    fun validationRules() {
        val app = RuntimeEnvironment.getApplication()
        val login = LoginViewModel(app)
        // An empty email draws the "complete all data" message.
        assertEquals("Mohon lengkapi semua data", login.validateFields("", "secret"))
        assertEquals("Mohon isi email dengan format yang benar", login.validateFields("budi@", "secret"))
        // The boundary is 6 characters: "12345" fails the minimum and "123456" passes.
        assertTrue(login.validateFields("budi@example.id", "12345").startsWith("Kata sandi minimal"))
        assertEquals("", login.validateFields("budi@example.id", "123456"))
    }
}
