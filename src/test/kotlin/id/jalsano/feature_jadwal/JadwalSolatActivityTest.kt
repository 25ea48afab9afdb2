/*
 * Drives JadwalSolatActivity under Robolectric as a user would, covering the first open, the day
 * arrows, the date picker, the alert dialog, location changes, the mute item, the toolbar, the
 * about dialog, the autostart offer and local broadcasts. Each test boots the device first and
 * opens the screen with Schedule.open. It then compares what the screen shows (Schedule.rows,
 * shownDay, icon, text) with what the repository stored (Schedule.stored). Waits on the server or
 * on loading go through Device.idleUntil. Preferences that the activity writes, such as
 * NEXT_DAY_ADZAN, EXTRA_LAT and EXTRA_LONG, are read back through GitsHelper.Preference.
 */
package id.jalsano.feature_jadwal

import android.app.Activity
import android.app.ActivityManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.support.v4.content.LocalBroadcastManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import id.co.lorridex.gitsutils.AlarmService
import id.co.lorridex.gitsutils.GitsHelper
import id.co.lorridex.gitsutils.Injection
import id.co.lorridex.gitsutils.NotificationUtil
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.Adzan
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.gits.gitsmvvmkotlin.Device
import id.jalsano.feature_jadwal.Schedule.TITLES
import id.jalsano.feature_jadwal.Schedule.rows
import id.jalsano.feature_jadwal.Schedule.shown12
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The prayer schedule screen, driven as a user does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Schedule.SCREEN)
class JadwalSolatActivityTest {
    /**
     * A getter, so each use reads the application of the running test's environment rather than
     * one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun boot() = Device.boot()

    /**
     * The result is compared as text with originalTime, which orders by time only because both are
     * zero-padded 24-hour values, e.g. "09:05" < "13:00".
     */
    private fun now() = SimpleDateFormat("HH:mm", Locale.US).format(Date())

    /**
     * The latest dialog the screen created, which is the one just opened by the click before the
     * call.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The first open fetches the year, stores it and shows today with the next prayer. */
    @Test
    fun firstOpenFetchesStoresAndShowsTheDay() {
        // The clock is read before and after opening, because the next prayer can change while the
        // screen loads; both readings give a candidate.
        val before = now()
        val activity = Schedule.open()
        val after = now()
        // More than 365 * 7 stored rows, enough for seven entries on every day of a year.
        assertTrue(stored(null).size > 365 * 7)
        val today = stored(Schedule.day(0))
        assertEquals(TITLES, today.map { it.title })
        assertEquals(R.id.img_jadwal_soundOff, Schedule.icon(activity, 0))
        // The header, the date row and the rows follow the next prayer: today's, or tomorrow's Subuh after Isya.
        val next = listOf(before, after).map { now -> today.firstOrNull { it.originalTime > now } ?: stored(Schedule.day(1))[0] }
        val header = text(activity, R.id.txt_jadwalSolat_headerName)
        // The header must match one candidate by title and by its 12-hour time, which tolerates a
        // prayer passing between the two clock reads.
        val prayer = next.first { it.title == header && shown12(it.originalTime) == text(activity, R.id.txt_jadwalSolat_headerTime) }
        assertEquals(prayer.date, Schedule.shownDay(activity))
        assertEquals(stored(prayer.date).map { it.title to shown12(it.originalTime) }, rows(activity))
        assertEquals(prayer.dateHijr, text(activity, R.id.txt_jadwalSolat_dateHijr))
        // After a second the countdown has ticked at least once and shows two digits each for
        // hours, minutes and seconds.
        Device.idleFor(1000)
        assertTrue(text(activity, R.id.txt_jadwalSolat_headerCountdown).matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        // Tomorrow's rows are kept for the header after the day's last prayer.
        val nextDay = GitsHelper.Func.jsonStringToList(GitsHelper.Preference.getPref(app, "NEXT_DAY_ADZAN"))
        // One entry per title, each dated tomorrow.
        assertEquals(TITLES.map { Schedule.day(1) to it }, nextDay.map { it.date to it.title })
        Device.screenshot(activity, "jadwal-day")
    }

    /** The arrows show the next and the previous day. */
    @Test
    fun arrowsShowTheNextAndPreviousDay() {
        val activity = Schedule.open()
        val day = Schedule.shownDay(activity)
        // Next moves one day ahead, the first previous returns to the opening day, and the second
        // previous lands on the day before it.
        for ((arrow, target) in listOf(R.id.img_jadwalSolat_nextSchedule to Schedule.day(1, day),
                R.id.img_jadwalSolat_prevSchedule to day, R.id.img_jadwalSolat_prevSchedule to Schedule.day(-1, day))) {
            activity.findViewById<View>(arrow).performClick()
            // The fixed pause lets the click's load start; idleUntil then waits until both the
            // date and all rows match the stored day.
            Device.idleFor(600)
            val rows = stored(target).map { it.title to shown12(it.originalTime) }
            // The target date is the failure message, so a failure names the day that did not
            // show.
            assertTrue(target, Device.idleUntil { Schedule.shownDay(activity) == target && rows(activity) == rows })
            assertEquals(stored(target)[0].dateHijr, text(activity, R.id.txt_jadwalSolat_dateHijr))
        }
        Device.screenshot(activity, "jadwal-previous-day")
    }

    /** A date picked in the calendar shows its rows. */
    @Test
    fun pickedDateShowsItsRows() {
        val activity = Schedule.open()
        activity.findViewById<View>(R.id.lin_jadwalSolat_dateContainer).performClick()
        // Tapping the date row opens a DatePickerDialog.
        val picker = dialog() as DatePickerDialog
        val year = Calendar.getInstance().get(Calendar.YEAR)
        picker.updateDate(year, Calendar.MARCH, 10)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // Day and month zero-padded in the same day-month-year form that shownDay returns.
        val target = "10-03-$year"
        val rows = stored(target).map { it.title to shown12(it.originalTime) }
        // The result is not asserted here; the two checks below report separately whether the date
        // or the rows differ.
        Device.idleUntil { Schedule.shownDay(activity) == target && rows(activity) == rows }
        assertEquals(target, Schedule.shownDay(activity))
        assertEquals(rows, rows(activity))
        // The next-day cache still holds tomorrow, for the header after today's last prayer.
        val cache = { GitsHelper.Func.jsonStringToList(GitsHelper.Preference.getPref(app, "NEXT_DAY_ADZAN")).map { it.date } }
        Device.idleFor(300)
        // Picking another day leaves the cache on tomorrow, with one entry per title.
        assertEquals(TITLES.map { Schedule.day(1) }, cache())
        Device.screenshot(activity, "jadwal-picked-date")
    }

    /** A prayer's alert set to vibrate 10 minutes early is saved for every day. */
    @Test
    fun alertChoiceIsSavedForEveryDay() {
        val activity = Schedule.open()
        // Row index 4, whose dialog header reads Ashar.
        val row = Schedule.list(activity).getChildAt(4)
        row.findViewById<View>(Schedule.icon(activity, 4)).performClick()
        val dialog = dialog()
        assertEquals("Ashar", dialog.findViewById<TextView>(R.id.txt_adzanConfig_header).text.toString())
        assertEquals("Adzan", dialog.findViewById<TextView>(R.id.txt_adzanConfig_sound).text.toString())
        dialog.findViewById<View>(R.id.txt_adzanConfig_vibrate).performClick()
        dialog.findViewById<View>(R.id.txt_adzanConfig_dec10min).performClick()
        Device.screenshot(dialog, "jadwal-alert-dialog")
        dialog.findViewById<View>(R.id.txt_adzanConfig_save).performClick()
        // Saving closes the dialog at once; the icon changes later, once the save has gone
        // through.
        assertFalse(dialog.isShowing)
        assertTrue(Device.idleUntil { Schedule.icon(activity, 4) == R.id.img_jadwal_vibrate })
        val ashar = stored(null).filter { it.title == "Ashar" }
        assertTrue(ashar.size > 365)
        // Every Ashar row holds exactly one sound mode (vibrate) and one lead time (10 minutes),
        // with the other flags cleared.
        assertTrue(ashar.all { it.isVibrate && !it.isSound && !it.isSilent && it.is10minute && !it.is5minute && !it.is15minute && !it.isOnTime })
        // The other prayers keep their own settings, here no vibrate and 15 minutes early.
        assertTrue(stored(null).filter { it.title == "Dzuhur" }.all { !it.isVibrate && it.is15minute })
        Device.screenshot(activity, "jadwal-vibrate")
    }

    /**
     * Asks the repository directly for the server's times at these coordinates, independent of the
     * screen, and returns the Subuh of the given day.
     */
    private fun serverSubuh(lat: Double, lng: Double, date: String): String {
        var subuh: String? = null
        Injection.provideGitsRepository(app).getAllRemoteAdzans(AdzanBody(lat.toString(), lng.toString()),
            object : DataSource.AdzansListRemoteCallback {
                override fun onSuccess(data: List<Adzan>?, code: Int) {
                    // The day-month-year date is rebuilt as year-month-day from substrings 6..,
                    // 3..5 and 0..2 to match tanggal; single throws unless exactly one row
                    // matches.
                    subuh = data!!.single { it.tanggal == "${date.substring(6)}-${date.substring(3, 5)}-${date.substring(0, 2)}" }.subuh
                }
                override fun onFailed(statusCode: Int, errorMessage: String?) {}
                override fun onFinish() {}
                override fun onProgressVisibilty(showProgress: Boolean) {}
            })
        // The callback can arrive after the call returns, so the result is polled with a 30_000
        // limit.
        assertTrue(Device.idleUntil(30_000) { subuh != null })
        return subuh!!
    }

    /**
     * Waits until both the stored first row of today and the first shown row carry the server's
     * Subuh. It then checks that the coordinates were saved as text.
     */
    private fun awaitSubuh(activity: JadwalSolatActivity, lat: Double, lng: Double) {
        val day = Schedule.day(0)
        val subuh = serverSubuh(lat, lng, day)
        // firstOrNull yields null while today's rows are being replaced, which only keeps the wait
        // going.
        assertTrue(Device.idleUntil(60_000) { stored(day).firstOrNull()?.originalTime == subuh && rows(activity)[0].second == shown12(subuh) })
        assertEquals(lat.toString(), GitsHelper.Preference.getPref(app, "EXTRA_LAT"))
        assertEquals(lng.toString(), GitsHelper.Preference.getPref(app, "EXTRA_LONG"))
    }

    /** Changing the location by the current position, then by a pick in Lokasi, re-times the rows. */
    @Test
    fun locationChangeRetimesTheRows() {
        val activity = Schedule.open()
        assertTrue(stored(null).all { !it.isVibrate })
        // This is the position that the current-location choice should pick up, checked afterwards
        // through EXTRA_LAT and EXTRA_LONG.
        Device.fix(5.5483, 95.3238)
        Schedule.choose(activity, R.id.action_home_show_location)
        Device.screenshot(dialog(), "jadwal-location-dialog")
        dialog().findViewById<View>(R.id.btn_adzanLocation_usingCurrentLocation).performClick()
        Device.idleFor(600)
        awaitSubuh(activity, 5.5483, 95.3238)

        // Tapping the header address opens the same location dialog.
        activity.findViewById<View>(R.id.txt_jadwalSolat_headerAddress).performClick()
        dialog().findViewById<View>(R.id.btn_adzanLocation_usingManualLocation).performClick()
        // The manual choice starts the location screen for a result, which may happen after a
        // delay.
        assertTrue(Device.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(123, request.requestCode)
        @Suppress("UNCHECKED_CAST")
        val lokasi = Device.start(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent)
        val provinces = lokasi.findViewById<android.widget.Spinner>(id.jalsano.feature_lokasi.R.id.spinner_provinces)
        assertTrue(Device.idleUntil { provinces.count > 1 })
        // The province is chosen by its label; passing false to setSelection selects without
        // animating.
        provinces.setSelection((0 until provinces.count).first { provinces.getItemAtPosition(it).toString() == "Papua" }, false)
        val regencies = lokasi.findViewById<android.widget.Spinner>(id.jalsano.feature_lokasi.R.id.spinner_regencys)
        // The regency list fills and is enabled only after a province is chosen.
        assertTrue(Device.idleUntil { regencies.isEnabled && regencies.count > 1 })
        regencies.setSelection(1, false)
        Device.idleFor(100)
        lokasi.findViewById<View>(id.jalsano.feature_lokasi.R.id.btn_lokasi_submit).performClick()
        val result = shadowOf(lokasi).resultIntent
        // The location screen's result is handed back by hand, paired with the original request
        // intent.
        shadowOf(activity).receiveResult(request.intent, shadowOf(lokasi).resultCode, result)
        Device.idleFor(600)
        // The expected coordinates are whatever the picked regency returned, with 0.0 when an
        // extra is missing.
        awaitSubuh(activity, result.getDoubleExtra("LOKASI_LAT", 0.0), result.getDoubleExtra("LOKASI_LONG", 0.0))
        Device.screenshot(activity, "jadwal-retimed")
    }

    private fun muteItem(activity: JadwalSolatActivity) = Schedule.menu(activity).findItem(R.id.action_home_mute)

    /**
     * Makes the ActivityManager list AlarmService as running, or list nothing, so the screen can
     * see whether the adzan is playing.
     */
    private fun adzanRinging(running: Boolean) {
        val info = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, AlarmService::class.java) }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(if (running) listOf(info) else emptyList())
    }

    /** The mute item shows only while the adzan plays, and mutes it. */
    @Test
    fun muteShowsWhileTheAdzanPlaysAndStopsIt() {
        adzanRinging(true)
        val activity = Schedule.open()
        // One notification is posted so the test can check that muting clears it.
        NotificationUtil(app).createNotification("Assalaamu'alaykum,", "Waktu Isya", JadwalSolatActivity::class.java.name, false)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1, notifications.size())
        assertTrue(muteItem(activity).isVisible)
        Schedule.choose(activity, R.id.action_home_mute)
        assertEquals("Anda telah mematikan suara adzan", ShadowToast.getTextOfLatestToast())
        assertFalse(muteItem(activity).isVisible)
        assertEquals(0, notifications.size())
        // Muting also stops AlarmService.
        assertEquals(AlarmService::class.java.name, shadowOf(activity).nextStoppedService.component!!.className)
        adzanRinging(false)
        // With the service no longer listed, an update broadcast must keep the item hidden.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("sholat.id").putExtra("isUpdate", true))
        Device.idleFor(100)
        assertFalse(muteItem(activity).isVisible)
    }

    /**
     * Waits for a start, then takes it off the record, so the next call sees the next start.
     */
    private fun started(activity: Activity): Intent {
        assertTrue(Device.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    /** The toolbar opens Qibla (its split installs first) and Pengaturan. */
    @Test
    fun toolbarOpensQiblaAndPengaturan() {
        val activity = Schedule.open()
        Schedule.choose(activity, R.id.action_home_show_qibla)
        assertEquals("id.jalsano.feature_kiblat.KiblatActivity", started(activity).component!!.className)
        Schedule.choose(activity, R.id.action_home_soundConfig)
        assertEquals("id.jalsano.feature_pengaturan.PengaturanActivity", started(activity).component!!.className)
    }

    /** About shows the version; its text opens the developer page, the cross closes it. */
    @Test
    fun aboutShowsTheVersionAndLink() {
        val activity = Schedule.open()
        Schedule.choose(activity, R.id.action_home_about)
        val dialog = dialog()
        val version = dialog.findViewById<TextView>(R.id.txt_adzanSource_version)
        assertEquals("1.0 Build 1\nPowered by Example Labs", version.text.toString())
        Device.screenshot(dialog, "jadwal-about")
        version.performClick()
        val link = started(activity)
        assertEquals(Intent.ACTION_VIEW to "https://developer.example", link.action to link.dataString)
        assertTrue(dialog.isShowing)
        val header = dialog.findViewById<TextView>(R.id.txt_adzanConfig_header)
        // The header must be laid out before the touch coordinates mean anything.
        assertTrue(header.width > 0)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up 5 pixels from the header's right edge, halfway down, close the
            // dialog.
            header.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, header.width - 5f, header.height / 2f, 0))
        }
        assertFalse(dialog.isShowing)
    }

    /** The first start offers the maker's autostart screen, once. */
    @Test
    fun firstStartOffersTheAutostartScreenOnce() {
        // The manufacturer is overwritten so the screen takes that maker's autostart path.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "OnePlus")
        val autostart = ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")
        // The autostart activity is registered so the intent resolves and is started.
        shadowOf(app.packageManager).addActivityIfNotPresent(autostart)
        val activity = Schedule.open()
        assertEquals(autostart, shadowOf(activity).nextStartedActivity.component)
        assertTrue(GitsHelper.Preference.getPrefBoolean(app, "IS_FIRST_START"))
        val again = Schedule.open()
        // The first start set the flag, so a second open starts nothing.
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    /** The alarm's broadcasts show or hide the mute item and reload the schedule. */
    @Test
    fun broadcastsRefreshTheScreen() {
        val activity = Schedule.open()
        val broadcasts = LocalBroadcastManager.getInstance(app)
        for (show in listOf(true, false)) {
            // The isShow extra alone decides whether the mute item shows.
            broadcasts.sendBroadcast(Intent("sholat.id.button").putExtra("isShow", show))
            Device.idleFor(100)
            assertEquals(show, muteItem(activity).isVisible)
        }
        // Index 5 is changed through the repository, bypassing the screen.
        val maghrib = stored(Schedule.day(0))[5].apply { isSound = true }
        var saved = false
        Injection.provideGitsRepository(app).updateAdzan(maghrib, object : DataSource.UpdateAdzanCallback {
            override fun onFinishProcess() { saved = true }
            override fun onFailedProcess(errorMessage: String?) {}
        })
        assertTrue(Device.idleUntil { saved })
        // The screen does not reload by itself, so the icon still shows sound off.
        assertEquals(R.id.img_jadwal_soundOff, Schedule.icon(activity, 5))
        // The update broadcast makes the screen reload the schedule and pick up the stored change.
        broadcasts.sendBroadcast(Intent("sholat.id").putExtra("isUpdate", true))
        assertTrue(Device.idleUntil { Schedule.icon(activity, 5) == R.id.img_jadwal_soundOn })
    }
}
