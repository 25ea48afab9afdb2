/*
 * Checks the home-screen widget before and after a prayer header is saved. A widget created
 * through Robolectric's AppWidgetManager shadow first shows a prompt to open the app. Once the
 * repository holds a JadwalHeader and an update broadcast has been handled, it shows that header's
 * title, time and address. The private screenshot helper gives the view a fixed size before
 * drawing it to a PNG.
 */
package id.gits.gitsmvvmkotlin

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import id.co.lorridex.gitsutils.Injection
import id.co.lorridex.gitsutils.data.model.AdzanSort
import id.co.lorridex.gitsutils.data.model.JadwalHeader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The home-screen widget shows the next prayer of the header the app saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdzanAppWidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun updateShowsTheNextPrayerOfTheSavedHeader() {
        Device.boot()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AdzanAppWidget::class.java, R.layout.adzan_app_widget)
        // The same view object is read again after the broadcast, so the update must change this
        // view in place.
        val view = widgets.getViewFor(id)
        assertEquals("Buka aplikasi untuk memuat jadwal", view.text(R.id.tv_widget_address))

        Injection.provideGitsRepository(app)
            .saveLastHeader(JadwalHeader("Jl. Medan Merdeka, Jakarta Pusat", AdzanSort(3_600_000, "Ashar", "15:10"), false))
        // the launcher's periodic update
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(app, AdzanAppWidget::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The broadcast only reaches the widget's receiver once the main looper runs, so the texts
        // are read after this idle.
        shadowOf(app.mainLooper).idle()

        assertEquals("Ashar", view.text(R.id.tv_widget_title))
        assertEquals("15:10", view.text(R.id.tv_widget_time))
        assertEquals("Jl. Medan Merdeka, Jakarta Pusat", view.text(R.id.tv_widget_address))
        screenshot(view)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The widget as a 4x1 home-screen cell shows it. */
    private fun screenshot(view: View) {
        // The widget is sized at 250 by 60 dp, converted to pixels with the display density. For
        // example, a density of 2.0 gives a 500 by 120 bitmap.
        val width = (250 * app.resources.displayMetrics.density).toInt()
        val height = (60 * app.resources.displayMetrics.density).toInt()
        // EXACTLY specs force that size whatever the layout asks for. layout then places the view
        // at the origin, so draw fills the whole bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/alarms_widget.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
