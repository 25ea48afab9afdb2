/*
 * Robolectric checks of the four triggers that schedule alarms: the schedule screen's hourly
 * alarm, an explicit DateChangeReceiver broadcast, boot completion and starting OpenAppService.
 * Every test first boots the device. Three of the four tests move the clock to 05:00 and store
 * three rows through AlarmDevice. assertTodaysAlarmsSet then waits for the alarms and checks each
 * one's receiver, trigger second, wake-up type and extras. The After hook puts the device's
 * default time zone back.
 */
package id.co.lorridex.gitsutils

import android.app.ActivityManager
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import id.co.lorridex.gitsutils.AlarmDevice.alarmOf
import id.co.lorridex.gitsutils.AlarmDevice.alarms
import id.co.lorridex.gitsutils.AlarmDevice.app
import id.co.lorridex.gitsutils.AlarmDevice.clockAt
import id.co.lorridex.gitsutils.AlarmDevice.idleUntil
import id.co.lorridex.gitsutils.AlarmDevice.intentOf
import id.co.lorridex.gitsutils.AlarmDevice.nextAt
import id.co.lorridex.gitsutils.AlarmDevice.row
import id.co.lorridex.gitsutils.AlarmDevice.today
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.Device
import id.jalsano.feature_jadwal.Schedule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The hourly run, boot and OpenAppService set each of today's rows an on-time and three early alarms. */
@RunWith(RobolectricTestRunner::class)
class AlarmSchedulingTest {
    /**
     * Holds the rows the assertions check. storeToday sets them, or the screen test reads them
     * back from storage.
     */
    private lateinit var rows: List<AdzanModel>

    @Before
    fun boot() = Device.boot()

    private fun storeToday() {
        // clockAt shifts the default time zone rather than the system time, so every Calendar and
        // SimpleDateFormat using the default zone reads 05:00.
        clockAt("05:00")
        // Subuh has passed at 05:00: its alarms are set for the same time tomorrow
        rows = listOf(row(1, "Subuh", "04:30"), row(2, "Dzuhur", "11:50", "vibrate", "10"), row(7, "Isya", "19:05"))
        // Waits until the repository reports the save as finished, and fails the test on its error
        // callback.
        AlarmDevice.store(rows)
    }

    @After
    fun restoreClock() = AlarmDevice.restoreClock()

    @Test
    @Config(qualifiers = Schedule.SCREEN)
    fun scheduleScreenSetsTheHourlyRunWhichSetsTheDaysAlarms() {
        // Taken before the screen opens, so the first trigger time can be bounded from below.
        val opened = System.currentTimeMillis()
        val activity = Schedule.open()
        // single() fails unless opening the screen set exactly one alarm.
        val hourly = alarms.single()
        assertEquals(DateChangeReceiver::class.java.name, intentOf(hourly).component!!.className)
        assertEquals(AlarmManager.INTERVAL_HOUR, hourly.interval)
        // first a second after the screen opened
        assertTrue(hourly.triggerAtTime in opened + 1000..System.currentTimeMillis() + 1000)

        // Firing it should run DateChangeReceiver; the rows to check are then read back from
        // storage for today.
        shadowOf(activity.getSystemService(AlarmManager::class.java)).fireAlarm(hourly)
        rows = Schedule.stored(today())
        assertEquals(7, rows.size)
        // One extra alarm for the hourly run: 4 × 7 + 1 = 29 alarms in total.
        assertTodaysAlarmsSet(1)
    }

    @Test
    fun hourlyRunSchedulesTodaysAlarmsAndStopsARingingAdzan() {
        storeToday()
        // Lists AlarmService as running, so the receiver's stop call can be observed.
        adzanRunning()
        // An explicit broadcast to DateChangeReceiver, the same component the hourly alarm's
        // intent targets.
        app.sendBroadcast(Intent(app, DateChangeReceiver::class.java))
        assertTodaysAlarmsSet()
        // nextStoppedService records the stopService call; its component must be AlarmService.
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun bootSchedulesTodaysAlarmsAndStopsARingingAdzan() {
        storeToday()
        adzanRunning()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTodaysAlarmsSet()
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun openAppServiceSchedulesTodaysAlarmsWhenStarted() {
        storeToday()
        // Timer threads are found by java.util.Timer's default "Timer-" name prefix. Threads
        // already present are subtracted so that only the service's threads are counted.
        val timers = { Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") } }
        val others = timers()
        // Passes startCommand no flags and start id 1.
        val service = Robolectric.buildService(OpenAppService::class.java).create().startCommand(0, 1)
        val first = timers() - others
        // Exactly one new Timer thread must exist after the first start.
        assertEquals(1, first.size)
        assertTodaysAlarmsSet()
        // started again, its hourly run is one timer, not two
        service.startCommand(0, 2)
        // Waits up to 10 000 ms of device time for every first-start Timer thread to end, failing
        // with "timed out" otherwise.
        idleUntil { first.none { it.isAlive } }
        // Destroyed only after the check, so the first timer must have stopped because of the
        // restart and not because of destroy.
        service.destroy()
    }

    private fun adzanRunning() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Sets the shadow's running-service list to just AlarmService, so the receivers see an
        // adzan in progress.
        shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, AlarmService::class.java)
        }))
    }

    /**
     * others counts alarms not tied to rows, such as the hourly alarm in the screen test.
     */
    private fun assertTodaysAlarmsSet(others: Int = 0) {
        // Waits for at least four alarms per row plus others before checking; for example, three
        // rows give 12.
        idleUntil { alarms.size >= 4 * rows.size + others }
        for (row in rows) {
            // Pairs each receiver class with the row time it must fire at: the original time, then
            // the 5-, 10- and 15-minute early times.
            for ((receiver, time) in listOf(AlarmReceiver::class.java to row.originalTime,
                    AlarmReceiver5Min::class.java to row.dec5Time, AlarmReceiver10Min::class.java to row.dec10Time,
                    AlarmReceiver15Min::class.java to row.dec15Time)) {
                // Matches on the receiver class and a request code equal to the row id; single()
                // fails on none or on duplicates.
                val alarm = alarmOf(receiver, row.id!!)
                // at the second of that time (its milliseconds are those of the scheduling)
                assertTrue("${row.title} $receiver", alarm.triggerAtTime - nextAt(time) in 0 until 1000)
                assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
                val intent = intentOf(alarm)
                // Formats the trigger as 12-hour time with seconds and AM/PM in the shifted
                // default zone, so a trigger at 11:50 reads 11:50:00 AM.
                assertEquals(SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH).format(Date(alarm.triggerAtTime)),
                    intent.getStringExtra("ADZAN_TIME"))
                // The row travels as a Gson JSON extra and is compared through AdzanModel.equals
                // after decoding.
                assertEquals(row, Gson().fromJson(intent.getStringExtra("ADZAN_ITEM"), AdzanModel::class.java))
            }
        }
        // The exact count is checked last, so any alarm beyond four per row plus others fails the
        // test.
        assertEquals(4 * rows.size + others, alarms.size)
    }
}
