/*
 * Hosts EditProfileFragment in a plain AppCompatActivity, added to android.R.id.content with
 * commitNow so its view exists at once. Then it checks that the fragment's title text is shown and
 * saves a screenshot.
 */
package id.gits.feature_profile

import android.support.v7.app.AppCompatActivity
import id.gits.auth.Screen
import id.gits.gitsmvvmkotlin.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileTest {

    /** Nothing in the app opens this fragment; the device hosts it as a plug-in would be. */
    @Test
    fun editProfileShowsItsLayout() {
        Device.boot()
        val host = Device.start(AppCompatActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, EditProfileFragment.newInstance()).commitNow()
        // Lets 100 ms of posted work run before the visible texts are read.
        Device.idleFor(100)
        assertTrue(Screen.shows(host, "Ubah profil"))
        Device.screenshot(host, "edit-profile")
    }
}
