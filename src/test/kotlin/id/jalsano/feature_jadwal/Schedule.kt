package id.jalsano.feature_jadwal

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import id.co.lorridex.gitsutils.Injection
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.Device
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The schedule screen: opening it, and reading what it shows and stores. */
object Schedule {
    /** A phone screen tall enough for the header and all seven rows. */
    const val SCREEN = "w411dp-h891dp"
    val TITLES = listOf("Subuh", "Terbit", "Dhuha", "Dzuhur", "Ashar", "Maghrib", "Isya")

    /** Opens the screen with the extras Home sends, and waits until the day's rows show. */
    fun open(): JadwalSolatActivity {
        val intent = Intent().putExtra("EXTRA_LAT", Device.LATITUDE.toString())
            .putExtra("EXTRA_LONG", Device.LONGITUDE.toString()).putExtra("EXTRA_ADDRESS", "Jakarta")
        val activity = Device.start(JadwalSolatActivity::class.java, intent)
        assertTrue("no rows", Device.idleUntil(60_000) { list(activity).childCount == 7 })
        return activity
    }

    fun list(activity: JadwalSolatActivity): RecyclerView = activity.findViewById(R.id.recycler_jadwalSolat)

    fun text(activity: JadwalSolatActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Title and time of each row shown. */
    fun rows(activity: JadwalSolatActivity): List<Pair<String, String>> {
        val list = list(activity)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it) as ViewGroup
            (row.getChildAt(0) as TextView).text.toString() to (row.getChildAt(1) as TextView).text.toString()
        }
    }

    /** The icon a row shows: the id of its visible mode view. */
    fun icon(activity: JadwalSolatActivity, position: Int): Int {
        val row = list(activity).getChildAt(position)
        return listOf(R.id.img_jadwal_soundOn, R.id.img_jadwal_soundOff, R.id.img_jadwal_vibrate)
            .single { row.findViewById<View>(it).visibility == View.VISIBLE }
    }

    /** The rows stored for a "dd-MM-yyyy" day, or all rows for null. */
    fun stored(date: String?): List<AdzanModel> {
        var rows: List<AdzanModel>? = null
        Injection.provideGitsRepository(RuntimeEnvironment.getApplication())
            .getAllLocalAdzans(date, object : DataSource.AdzansListLocalCallback {
                override fun onSuccess(data: List<AdzanModel>?, code: Int) { rows = data }
                override fun onFailed(statusCode: Int, errorMessage: String?) { rows = emptyList() }
                override fun onFinish() {}
                override fun onProgressVisibilty(showProgress: Boolean) {}
            })
        assertTrue(Device.idleUntil { rows != null })
        return rows!!
    }

    /** A "dd-MM-yyyy" day moved by [days] from [date] (today when null). */
    fun day(days: Int, date: String? = null): String {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val cal = Calendar.getInstance()
        if (date != null) cal.time = format.parse(date)
        cal.add(Calendar.DATE, days)
        return format.format(cal.time)
    }

    /** The "dd-MM-yyyy" day of the date label ("EEEE, dd MMMM yyyy"). */
    fun shownDay(activity: JadwalSolatActivity): String = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        .format(SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).parse(text(activity, R.id.txt_jadwalSolat_dateMasehi)))

    /** Times as the rows show them in 12-hour mode. */
    fun shown12(time: String): String = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        .format(SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time))

    fun menu(activity: JadwalSolatActivity) = activity.findViewById<Toolbar>(R.id.toolbar).menu

    fun choose(activity: JadwalSolatActivity, itemId: Int) {
        menu(activity).performIdentifierAction(itemId, 0)
        Device.idleFor(100)
    }
}
