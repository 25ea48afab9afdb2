/*
 * Robolectric test that starts the Quran screen after Device.boot and checks three things: the
 * root layout's children, read in order as text views, show the test1 and test strings; the first
 * of them is "Al-Quran"; and the utsmanureg font resolves.
 */
package id.jalsano.feature_quran

import android.view.ViewGroup
import android.widget.TextView
import id.gits.gitsmvvmkotlin.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuranActivityTest {

    /** The screen inflates its layout, strings and font from the installed 0x7b split. */
    @Test
    fun showsItsLayoutFromTheQuranSplit() {
        Device.boot()
        val activity = Device.start(QuranActivity::class.java)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Every child is cast, so a child that is not a TextView ends the test with a
        // ClassCastException.
        val texts = (0 until root.childCount).map { root.getChildAt(it) as TextView }
        assertEquals(listOf(activity.getString(R.string.test1), activity.getString(R.string.test)), texts.map { it.text.toString() })
        assertEquals("Al-Quran", texts[0].text.toString())
        assertNotNull(activity.resources.getFont(R.font.utsmanureg))
        Device.screenshot(activity, "quran")
    }
}
