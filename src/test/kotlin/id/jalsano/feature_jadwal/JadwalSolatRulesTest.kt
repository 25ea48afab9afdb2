package id.jalsano.feature_jadwal

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import com.google.gson.Gson
import id.co.lorridex.gitsutils.AlarmDevice
import id.co.lorridex.gitsutils.GitsHelper
import id.co.lorridex.gitsutils.HijriDateCalculator
import id.co.lorridex.gitsutils.Injection
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.Adzan
import id.gits.gitsmvvmkotlin.Device
import id.jalsano.feature_jadwal.Schedule.TITLES
import id.jalsano.feature_jadwal.Schedule.stored
import id.jalsano.feature_jadwal.Schedule.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.util.TimeZone

/** The rules the schedule rests on: the rows built from a day, re-timing, and the header labels. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Schedule.SCREEN)
class JadwalSolatRulesTest {
    private val vm get() = JadwalSolatVM(RuntimeEnvironment.getApplication())

    @Before
    fun boot() = Device.boot()

    private fun day(date: String, subuh: String = "04:40") = Adzan(date, subuh, "05:55", "06:10", "12:02", "15:13", "18:06", "19:15")

    /** Dates become dd-MM-yyyy, the early times are right in each Indonesian zone, and each prayer has its defaults. */
    @Test
    fun adzanFilterBuildsSevenRowsADay() {
        for (zone in listOf("Asia/Jakarta", "Asia/Makassar", "Asia/Jayapura")) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            val rows = vm.adzanFilter(listOf(day("2026-03-20")))
            assertEquals(TITLES, rows.map { it.title })
            assertTrue(rows.all { it.date == "20-03-2026" && it.dateHijr == rows[0].dateHijr && it.dateHijr!!.endsWith("1447H") })
            assertEquals(zone, listOf("04:35", "04:30", "04:25"), rows[0].let { listOf(it.dec5Time, it.dec10Time, it.dec15Time) })
            assertEquals(listOf("04:40", "05:55", "06:10", "12:02", "15:13", "18:06", "19:15"), rows.map { it.originalTime })
            assertEquals(listOf(true, false, false, true, true, true, true), rows.map { it.isOnTime })
            assertEquals(listOf(false, true, true, false, false, false, false), rows.map { it.is10minute })
            assertTrue(rows.all { it.is5minute && !it.is15minute && !it.isSound && !it.isSilent && !it.isVibrate })
        }
        assertEquals(0, vm.adzanFilter(null).size)
    }

    private fun save(days: List<Adzan>) {
        vm.saveAllAdzan(days)
        assertTrue(Device.idleUntil { stored(null).size == days.size * 7 })
    }

    /** The first save silences Subuh in Ramadhan and gives Dzuhur and Ashar the 15-minute alert. */
    @Test
    fun firstSaveDefaults() {
        save(listOf(day("2026-03-10"), day("2026-04-10")))
        val ramadhan = stored("10-03-2026")
        assertTrue(ramadhan[0].dateHijr!!.contains("Ramadhan"))
        assertTrue(ramadhan[0].isSilent && !ramadhan[0].is5minute && ramadhan[0].isOnTime)
        val other = stored("10-04-2026")
        assertTrue(!other[0].isSilent && other[0].is5minute)
        for (rows in listOf(ramadhan, other)) {
            assertEquals(listOf(false, false, false, true, true, false, false), rows.map { it.is15minute })
            assertEquals(listOf(true, false, false, false, false, true, true), rows.map { it.isOnTime })
        }
    }

    /** A new location keeps each stored row's day, prayer and alerts, and takes the new times of that day and prayer. */
    @Test
    fun retimingKeepsDaysAndAlerts() {
        save(listOf(day("2026-05-01"), day("2026-05-02"), day("2026-05-03")))
        var saved = false
        val maghrib = stored("02-05-2026")[5].apply { isSound = true }
        Injection.provideGitsRepository(RuntimeEnvironment.getApplication()).updateAdzan(maghrib, object : DataSource.UpdateAdzanCallback {
            override fun onFinishProcess() { saved = true }
            override fun onFailedProcess(errorMessage: String?) {}
        })
        assertTrue(Device.idleUntil { saved })
        // the new schedule starts a day later: the stored day it lacks goes
        vm.getAllDataLocalReplaceWithNewTime(listOf(day("2026-05-02", "04:10"), day("2026-05-03", "04:11")))
        assertTrue(Device.idleUntil { stored("02-05-2026").firstOrNull()?.originalTime == "04:10" })
        val rows = stored(null)
        assertEquals(listOf("02-05-2026", "03-05-2026").flatMap { d -> TITLES.map { d to it } }, rows.map { it.date to it.title })
        assertEquals(listOf("04:10", "04:05"), listOf(rows[0].originalTime, rows[0].dec5Time))
        assertEquals("04:11", rows[7].originalTime)
        assertTrue(rows.all { it.isSound == (it.title == "Maghrib") })
        assertEquals(HijriDateCalculator().convertDateToHijri("2026-05-02"), rows[0].dateHijr)
    }

    /** After the day's last prayer with no next day stored, today's rows stay. */
    @Test
    fun afterTheLastPrayerWithNoNextDayTodayStays() {
        AlarmDevice.clockAt("21:00")
        val today = Schedule.day(0)
        save(listOf(day("${today.substring(6)}-${today.substring(3, 5)}-${today.substring(0, 2)}")))
        // on a phone an error that nothing catches ends the app
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val activity = Schedule.open()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals(stored(today).map { it.title to Schedule.shown12(it.originalTime) }, Schedule.rows(activity))
        AlarmDevice.restoreClock()
    }

    /** After the day's last prayer the header, the date row and the rows are tomorrow's; a browsed day keeps its own. */
    @Test
    fun afterTheLastPrayerTomorrowIsShown() {
        AlarmDevice.clockAt("21:00")
        val days = (0..2).map { Schedule.day(it) }
        save(days.mapIndexed { i, d -> day("${d.substring(6)}-${d.substring(3, 5)}-${d.substring(0, 2)}", "04:4$i") })
        // tomorrow's rows as an earlier visit cached them
        GitsHelper.Preference.savePref(RuntimeEnvironment.getApplication(), "NEXT_DAY_ADZAN", Gson().toJson(stored(days[1])))
        val activity = Schedule.open()
        fun shows(date: String) = Schedule.shownDay(activity) == date &&
            Schedule.rows(activity) == stored(date).map { it.title to Schedule.shown12(it.originalTime) }
        assertTrue(Device.idleUntil { shows(days[1]) })
        assertEquals("Subuh" to Schedule.shown12("04:41"), text(activity, R.id.txt_jadwalSolat_headerName) to text(activity, R.id.txt_jadwalSolat_headerTime))
        activity.findViewById<View>(R.id.img_jadwalSolat_nextSchedule).performClick()
        assertTrue(Device.idleUntil { Device.idleFor(100); shows(days[2]) })
        Device.idleFor(1000)
        assertTrue(shows(days[2]))
        AlarmDevice.restoreClock()
    }

    private fun shown(activity: JadwalSolatActivity, text: String) = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.any { it.isShown }

    /** A failed first fetch with nothing stored shows the error with a retry, which fetches again. */
    @Test
    fun failedFetchShowsTheErrorAndRetries() {
        val intent = Intent().putExtra("EXTRA_LAT", "200").putExtra("EXTRA_LONG", "106.8")
        val activity = Device.start(JadwalSolatActivity::class.java, intent)
        assertTrue(Device.idleUntil { shown(activity, "Sistem sedang dalam perbaikan") })
        Device.screenshot(activity, "jadwal-error")
        val retry = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Coba Lagi", View.FIND_VIEWS_WITH_TEXT) }.single()
        retry.performClick()
        assertFalse(shown(activity, "Sistem sedang dalam perbaikan"))
        assertTrue(Device.idleUntil { shown(activity, "Sistem sedang dalam perbaikan") })
        assertEquals(0, stored(null).size)
    }

    /** In 24-hour mode the header shows HH:mm with the zone: WIB, WITA or WIT. */
    @Test
    fun header24HourTimeAndZone() {
        ShadowSettings.set24HourTimeFormat(true)
        val activity = Schedule.open()
        assertTrue(Schedule.rows(activity).all { it.second.matches(Regex("\\d\\d:\\d\\d")) })
        assertTrue(text(activity, R.id.txt_jadwalSolat_headerTime).matches(Regex("\\d\\d:\\d\\d")))
        for ((zone, label) in listOf("Asia/Jakarta" to "WIB", "Asia/Makassar" to "WITA", "Asia/Jayapura" to "WIT")) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("sholat.id").putExtra("isUpdate", true))
            assertTrue(label, Device.idleUntil { text(activity, R.id.txt_jadwalSolat_headerTimeLocale) == label })
        }
    }
}
