/*
 * Drives the alarm path on a simulated device: each test stores prayer rows, schedules them,
 * delivers an alarm broadcast to a receiver, and then inspects the results. Those results are the
 * posted notification, the media players that started, the vibrator, the local broadcasts to the
 * schedule screen, and whether AlarmService stopped. setUp boots the device, pins the clock at
 * 05:00, makes every sound last 2 s, and records each MediaPlayer shadow as it is created. The
 * notification is checked right after deliver. Effects that depend on elapsed time, such as the
 * end of a sound or the service stopping, are checked only after idleFor advances time.
 */
package id.co.lorridex.gitsutils

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.os.Vibrator
import id.co.lorridex.gitsutils.AlarmDevice.alarms
import id.co.lorridex.gitsutils.AlarmDevice.app
import id.co.lorridex.gitsutils.AlarmDevice.deliver
import id.co.lorridex.gitsutils.AlarmDevice.idleFor
import id.co.lorridex.gitsutils.AlarmDevice.intentOf
import id.co.lorridex.gitsutils.AlarmDevice.notification
import id.co.lorridex.gitsutils.AlarmDevice.opens
import id.co.lorridex.gitsutils.AlarmDevice.row
import id.co.lorridex.gitsutils.AlarmDevice.text
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** An alarm delivered at its time alerts as its row says. */
@RunWith(RobolectricTestRunner::class)
class AlarmServiceTest {
    /**
     * Filled by the create listener in creation order; playing() narrows it to players still in
     * STARTED state, so a player whose 2 s sound has ended no longer counts.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * A getter rather than a stored value, so each read fetches the vibrator shadow of the current
     * application.
     */
    private val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Before
    fun setUp() {
        Device.boot()
        // Every row time below is judged against this clock, which is why Subuh at 04:30 has
        // passed while Subuh at 05:10 is still ahead.
        AlarmDevice.clockAt("05:00")
        // each sound plays for 2 s
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // Registered before any alarm is delivered, so every player the service creates lands in
        // players.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    /**
     * Runs after each test so the pinned clock does not carry into later tests.
     */
    @After
    fun restoreClock() = AlarmDevice.restoreClock()

    /**
     * Rows are stored before scheduling, and the count passed on is the number just stored, e.g. 3
     * for Subuh, Dzuhur and Ashar.
     */
    private fun schedule(vararg rows: AdzanModel) {
        AlarmDevice.store(rows.toList())
        AlarmDevice.scheduleToday(rows.size)
    }

    private fun raw(id: Int) = DataSource.toDataSource("android.resource://${app.packageName}/$id")

    /**
     * Data sources of the players currently sounding; an empty list means nothing plays.
     */
    private fun playing() = players.filter { it.state == ShadowMediaPlayer.State.STARTED }.map { it.dataSource }

    @Test
    fun onTimeAlarmPostsTheAdzanPlaysItAndTellsTheScheduleScreen() {
        val dzuhur = row(4, "Dzuhur", "11:50")
        schedule(dzuhur)
        // Listening starts before delivery so the button and refresh broadcasts sent while the
        // alarm runs are captured.
        val events = AlarmDevice.localBroadcasts("sholat.id.button", "sholat.id")
        deliver(AlarmReceiver::class.java, dzuhur)

        val n = notification(0)!!
        assertEquals("Assalaamu'alaykum,", n.text(Notification.EXTRA_TITLE))
        assertEquals("Yuk, sholat dzuhur! Sudah masuk waktunya.", n.text(Notification.EXTRA_TEXT))
        assertEquals("id.jalsano.feature_jadwal.JadwalSolatActivity", n.opens())
        assertEquals(listOf(raw(R.raw.adzan)), playing())
        // the hourly run of the schedule is set again
        assertEquals(1, alarms.count {
            intentOf(it).component!!.className == DateChangeReceiver::class.java.name && it.interval == AlarmManager.INTERVAL_HOUR
        })
        // every alarm that falls due while the adzan (2 s) plays goes off; the hourly run does not cut it
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, AlarmService::class.java) }
        // The ActivityManager shadow lists AlarmService as running while the alarms due during the
        // adzan are fired.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        // Fires each scheduled alarm due within the next 2 s, the length of the adzan set in
        // setUp.
        alarms.filter { it.triggerAtTime <= System.currentTimeMillis() + 2000 }
            .forEach { shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(it) }
        idleFor(1000)
        // At 1 s the adzan is still playing, so the service has not stopped yet.
        assertNull(shadowOf(app).nextStoppedService)
        // Another 7 s reaches the 8 s mark: the sound ended at 2 s and the schedule refresh is
        // due.
        idleFor(7000)
        // the mute button shows while the adzan plays; when it ends (2 s) the service stops and hides
        // it; at 8 s the schedule screen refreshes
        assertEquals(listOf("sholat.id.button" to true, "sholat.id.button" to false, "sholat.id" to true),
            events.map { it.action to (it.getBooleanExtra("isShow", false) || it.getBooleanExtra("isUpdate", false)) })
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun vibrateModeVibratesAndSilentModeStaysQuiet() {
        val ashar = row(5, "Ashar", "15:10", "vibrate")
        val maghrib = row(6, "Maghrib", "17:55", "silent")
        schedule(ashar, maghrib)

        deliver(AlarmReceiver::class.java, ashar)
        assertEquals("Yuk, sholat ashar! Sudah masuk waktunya.", notification(0)!!.text(Notification.EXTRA_TEXT))
        assertTrue(vibrator.isVibrating)
        // The vibration lasts 2000 ms and no player starts.
        assertEquals(2000, vibrator.milliseconds)
        assertEquals(listOf<DataSource>(), playing())
        // After those 2 s the service stops, just as it does when a sound ends.
        idleFor(2000)
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        deliver(AlarmReceiver::class.java, maghrib)
        val n = notification(0)!!
        assertEquals("Yuk, sholat maghrib! Sudah masuk waktunya.", n.text(Notification.EXTRA_TEXT))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Silent mode shows in the channel: its importance is below default, and no player starts.
        assertTrue(manager.getNotificationChannel(n.channelId).importance < NotificationManager.IMPORTANCE_DEFAULT)
        assertEquals(listOf<DataSource>(), playing())
    }

    @Test
    fun anAlarmSoundsOnlyInItsOwnMinuteOfItsOwnDay() {
        // Subuh has passed at 05:00: its alarm is set for tomorrow but carries today's row
        val subuh = row(1, "Subuh", "04:30")
        val dzuhur = row(4, "Dzuhur", "11:50")
        val ashar = row(5, "Ashar", "15:10")
        schedule(subuh, dzuhur, ashar)
        // Delivered a full minute (60 000 ms) late, outside its minute, so Ashar is dropped.
        deliver(AlarmReceiver::class.java, ashar, lateMs = 60_000)
        deliver(AlarmReceiver::class.java, subuh)
        // Neither the late Ashar nor the next-day Subuh posts or plays anything.
        assertNull(notification(0))
        assertEquals(listOf<DataSource>(), playing())
        // a sticky restart brings no intent
        val restarted: Service = Robolectric.buildService(AlarmService::class.java).create().get()
        // A null intent must not throw, and the result stays START_STICKY.
        assertEquals(Service.START_STICKY, restarted.onStartCommand(null, 0, 2))
        // delivered a second and a half late, still in its minute
        deliver(AlarmReceiver::class.java, dzuhur, lateMs = 1500)
        assertEquals("Yuk, sholat dzuhur! Sudah masuk waktunya.", notification(0)!!.text(Notification.EXTRA_TEXT))
        assertEquals(listOf(raw(R.raw.adzan)), playing())
    }

    @Test
    fun subuhHasItsOwnAdzanAndTerbitAndDhuhaRingTheBellUnlessSilent() {
        val subuh = row(1, "Subuh", "05:10")
        val terbit = row(2, "Terbit", "05:50", "silent")
        val dhuha = row(3, "Dhuha", "06:20")
        schedule(subuh, terbit, dhuha)
        val events = AlarmDevice.localBroadcasts("sholat.id.button")

        deliver(AlarmReceiver::class.java, subuh)
        assertEquals(listOf(raw(R.raw.adzansubuh)), playing())
        // Letting Subuh's 2 s adzan end first keeps it out of the later playing() checks.
        idleFor(2000)
        deliver(AlarmReceiver::class.java, terbit)
        assertEquals("Sudah masuk waktu terbit.", notification(0)!!.text(Notification.EXTRA_TEXT))
        // Terbit has its own text, and in silent mode nothing plays.
        assertEquals(listOf<DataSource>(), playing())
        deliver(AlarmReceiver::class.java, dhuha)
        assertEquals("Yuk, sholat dhuha! Sudah masuk waktunya.", notification(0)!!.text(Notification.EXTRA_TEXT))
        assertEquals(listOf(raw(R.raw.bell)), playing())
        // the mute button shows for Subuh's adzan only, not for the bell
        assertEquals(listOf(true), events.map { it.getBooleanExtra("isShow", false) }.filter { it })
        // The only isShow=true event is the first one, sent for Subuh's adzan.
        assertTrue(events.first().getBooleanExtra("isShow", false))
    }

    @Test
    fun tenMinuteReminderFiresOnlyForARowSetToTenMinutesAndNotOnTime() {
        val dzuhur = row(4, "Dzuhur", "11:50")
        val ashar = row(5, "Ashar", "15:10", "sound", "5")
        val isya = row(7, "Isya", "19:05", "sound", "10")
        schedule(dzuhur, ashar, isya)

        deliver(AlarmReceiver10Min::class.java, dzuhur)
        deliver(AlarmReceiver10Min::class.java, ashar)
        // Neither Dzuhur with the row defaults nor Ashar set to 5 gets a notification from the
        // 10-minute receiver.
        assertNull(notification(0))
        deliver(AlarmReceiver10Min::class.java, isya)
        val n = notification(0)!!
        assertEquals("Yuk, bergegas wudhu dan ke masjid! Waktu sholat akan segera tiba", n.text(Notification.EXTRA_TEXT))
        assertEquals("id.jalsano.feature_jadwal.JadwalSolatActivity", n.opens())
        // The reminder rings the bell, not the adzan.
        assertEquals(listOf(raw(R.raw.bell)), playing())
    }

    @Test
    fun fifteenMinuteReminderInRamadhanRemindsOfSahurBeforeSubuhOnly() {
        val ramadhan = "3 Ramadhan 1448"
        val subuh = row(1, "Subuh", "05:30", "vibrate", "15", hijri = ramadhan)
        val terbit = row(2, "Terbit", "06:00", "silent", "15", hijri = ramadhan)
        val dzuhur = row(4, "Dzuhur", "11:50", "sound", "15", hijri = ramadhan)
        schedule(subuh, terbit, dzuhur)
        // In Ramadhan, Subuh's 15-minute reminder carries the sahur text, follows the row's
        // vibrate mode, and still counts when 1 s late.
        deliver(AlarmReceiver15Min::class.java, subuh, lateMs = 1000)
        assertEquals("Adzan subuh akan berkumandang 15 menit lagi. Segera bersantap sahur apabila Anda belum mengerjakannya.",
            notification(0)!!.text(Notification.EXTRA_TEXT))
        assertTrue(vibrator.isVibrating)
        deliver(AlarmReceiver15Min::class.java, terbit)
        // Terbit gets its own reminder text and, being silent, no sound.
        assertEquals("Yuk, bersiap! Sebentar lagi matahari terbit.", notification(0)!!.text(Notification.EXTRA_TEXT))
        assertEquals(listOf<DataSource>(), playing())
        deliver(AlarmReceiver15Min::class.java, dzuhur)
        // Other prayers get the same reminder text as the 10-minute alarm, with the bell.
        assertEquals("Yuk, bergegas wudhu dan ke masjid! Waktu sholat akan segera tiba", notification(0)!!.text(Notification.EXTRA_TEXT))
        assertEquals(listOf(raw(R.raw.bell)), playing())
    }
}
