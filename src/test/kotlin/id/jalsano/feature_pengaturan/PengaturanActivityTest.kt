/*
 * Robolectric tests of the settings screen, each run after Device.boot. One draws the switch thumb
 * into a bitmap before and after a click and tests the centre pixel's colour, which needs native
 * graphics mode to paint real pixels. The other opens the muadzin manager, checks its fragment,
 * title and list, recreates the activity as on a rotation, then presses back twice.
 */
package id.jalsano.feature_pengaturan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.widget.Switch
import android.widget.TextView
import id.gits.gitsmvvmkotlin.Device
import id.jalsano.feature_pengaturan.muadzinconfig.MuadzinConfigFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PengaturanActivityTest {

    @Before
    fun boot() = Device.boot()

    private fun PengaturanActivity.title() = findViewById<TextView>(R.id.txt_toolbar_title).text.toString()

    /** The switch turns and its thumb takes the primary colour when on, grey when off. */
    @Test
    fun switchTintsItsThumbByState() {
        val activity = Device.start(PengaturanActivity::class.java)
        assertEquals("Pengaturan", activity.title())
        val switch = activity.findViewById<Switch>(R.id.switch_pengaturan)
        // the thumb's colour as drawn
        fun thumb(): Int {
            val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
            // Bounds must be set first, because a drawable with empty bounds paints nothing and
            // the pixel read back would be transparent.
            switch.thumbDrawable.apply { setBounds(0, 0, 48, 48) }.draw(Canvas(bitmap))
            return bitmap.getPixel(24, 24)
        }
        val off = thumb()
        // Off means grey, with equal red, green and blue: a pixel (158, 158, 158) passes, while
        // (158, 160, 158) fails.
        assertTrue(Color.red(off) == Color.green(off) && Color.green(off) == Color.blue(off))
        switch.performClick()
        assertTrue(switch.isChecked)
        val on = thumb()
        // On must be green-dominant: for example (76, 175, 80) passes because 175 exceeds both 76
        // and 80.
        assertTrue(Color.green(on) > Color.red(on) && Color.green(on) > Color.blue(on))
        Device.screenshot(activity, "pengaturan")
    }

    /** The muadzin entry opens the list of 10 rows, kept when the phone turns; back returns to settings, then closes. */
    @Test
    fun muadzinManagerListOpensAndBackReturns() {
        // A controller is kept because recreate() later rebuilds this activity from it.
        val controller = Robolectric.buildActivity(PengaturanActivity::class.java).setup()
        var activity = controller.get()
        activity.findViewById<android.view.View>(R.id.lin_pengaturan_muadzinConfigContainer).performClick()
        Device.idleFor(100)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_container) is MuadzinConfigFragment)
        assertEquals("Pengelola Muadzin", activity.title())
        val list = activity.findViewById<RecyclerView>(R.id.rec_muadzinConfig)
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue(list.childCount > 0)
        Device.screenshot(activity, "muadzin")

        activity = controller.recreate().get()
        assertEquals("Pengelola Muadzin", activity.title())
        // The first back leaves the muadzin manager and must not finish the activity; only the
        // second back finishes it.
        activity.onBackPressed()
        assertEquals("Pengaturan", activity.title())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
