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
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** J43, J44, J47: today's stored rows become an on-time and three early alarms each. */
@RunWith(RobolectricTestRunner::class)
class AlarmSchedulingTest {
    private lateinit var rows: List<AdzanModel>

    @Before
    fun storeToday() {
        Device.boot()
        clockAt("05:00")
        // Subuh has passed at 05:00: its alarms are set for the same time tomorrow
        rows = listOf(row(1, "Subuh", "04:30"), row(2, "Dzuhur", "11:50", "vibrate", "10"), row(7, "Isya", "19:05"))
        AlarmDevice.store(rows)
    }

    @After
    fun restoreClock() = AlarmDevice.restoreClock()

    @Test
    fun hourlyRunSchedulesTodaysAlarmsAndStopsARingingAdzan() {
        adzanRunning()
        app.sendBroadcast(Intent(app, DateChangeReceiver::class.java))
        assertTodaysAlarmsSet()
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun bootSchedulesTodaysAlarmsAndStopsARingingAdzan() {
        adzanRunning()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTodaysAlarmsSet()
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun openAppServiceSchedulesTodaysAlarmsWhenStarted() {
        val service = Robolectric.buildService(OpenAppService::class.java).create().startCommand(0, 1)
        assertTodaysAlarmsSet()
        service.destroy()
    }

    private fun adzanRunning() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, AlarmService::class.java)
        }))
    }

    private fun assertTodaysAlarmsSet() {
        idleUntil { alarms.size >= 4 * rows.size }
        for (row in rows) {
            for ((receiver, time) in listOf(AlarmReceiver::class.java to row.originalTime,
                    AlarmReceiver5Min::class.java to row.dec5Time, AlarmReceiver10Min::class.java to row.dec10Time,
                    AlarmReceiver15Min::class.java to row.dec15Time)) {
                val alarm = alarmOf(receiver, row.id!!)
                // at the second of that time (its milliseconds are those of the scheduling)
                assertTrue("${row.title} $receiver", alarm.triggerAtTime - nextAt(time) in 0 until 1000)
                assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
                val intent = intentOf(alarm)
                assertEquals(SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH).format(Date(alarm.triggerAtTime)),
                    intent.getStringExtra("ADZAN_TIME"))
                assertEquals(row, Gson().fromJson(intent.getStringExtra("ADZAN_ITEM"), AdzanModel::class.java))
            }
        }
        assertEquals(4 * rows.size, alarms.size)
    }
}
