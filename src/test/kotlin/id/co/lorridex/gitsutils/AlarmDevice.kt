package id.co.lorridex.gitsutils

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.Device
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The device side of the alarm tests: its clock, the stored rows, the alarms and the services. */
object AlarmDevice {
    val app: Application get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private var before: TimeZone? = null
    private var setZone = TimeZone.getDefault()

    /** Sets the device's zone so that its clock reads [time] ("HH:mm" or "HH:mm:ss") now, today. */
    fun clockAt(time: String) {
        val t = "$time:00".split(":").map { it.toInt() }
        val target = ((t[0] * 60 + t[1]) * 60 + t[2]) * 1000L + 20
        if (before == null) before = TimeZone.getDefault()
        setZone = SimpleTimeZone((target - System.currentTimeMillis() % 86_400_000).toInt(), "device")
        TimeZone.setDefault(setZone)
    }

    fun restoreClock() {
        before?.let { TimeZone.setDefault(it) }
        before = null
    }

    fun today(): String = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())

    /** A row for today as the schedule stores it; [timing] is "0" (on time), "5", "10" or "15". */
    fun row(id: Int, title: String, time: String, mode: String = "sound", timing: String = "0",
            hijri: String = "6 Rajab 1448"): AdzanModel {
        fun before(min: Int) = SimpleDateFormat("HH:mm", Locale.ENGLISH).run {
            format(Date(parse(time).time - min * 60_000))
        }
        return AdzanModel(today(), hijri, before(10), before(15), before(5), id,
            timing == "10", timing == "15", timing == "5",
            mode == "sound", mode == "silent", mode == "vibrate", timing == "0", time, title)
    }

    fun store(rows: List<AdzanModel>) {
        var done = false
        Injection.provideGitsRepository(app).saveAllAdzans(rows, object : DataSource.SaveAllAdzansCallback {
            override fun onFinishProcess() { done = true }
            override fun onFailedProcess(errorMessage: String?) = throw AssertionError(errorMessage)
        })
        idleUntil { done }
    }

    /** Lets device time pass (the app's delayed posts run) until [condition] holds. */
    fun idleUntil(condition: () -> Boolean) =
        check(Device.idleUntil(10_000) { Device.idleFor(100); condition() }) { "timed out" }

    fun idleFor(ms: Long) = Device.idleFor(ms)

    val alarms: List<ShadowAlarmManager.ScheduledAlarm> get() = shadowOf(alarmManager).scheduledAlarms

    fun intentOf(alarm: ShadowAlarmManager.ScheduledAlarm): Intent = shadowOf(alarm.operation).savedIntent

    fun alarmOf(receiver: Class<*>, id: Int) = alarms.single {
        intentOf(it).component!!.className == receiver.name && shadowOf(it.operation).requestCode == id
    }

    /** Today at [time] ("HH:mm") on the device's clock, or tomorrow when that has passed. */
    fun nextAt(time: String): Long = Calendar.getInstance().run {
        val now = timeInMillis
        set(Calendar.HOUR_OF_DAY, time.substring(0, 2).toInt())
        set(Calendar.MINUTE, time.substring(3, 5).toInt())
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        if (timeInMillis <= now) add(Calendar.DATE, 1)
        timeInMillis
    }

    /** The hourly run of DateChangeReceiver; returns when today's alarms are set. */
    fun scheduleToday(rows: Int) {
        app.sendBroadcast(Intent(app, DateChangeReceiver::class.java))
        idleUntil { alarms.size >= 4 * rows }
    }

    /**
     * The system fires the alarm and starts the service its receiver asked for, as the clock
     * reaches the alarm's second ([lateMs] later); returns that service.
     */
    fun deliver(receiver: Class<*>, row: AdzanModel, lateMs: Long = 0): Service? {
        val alarm = alarmOf(receiver, row.id!!)
        shadowOf(alarmManager).fireAlarm(alarm)
        idleFor(0)
        val intent = shadowOf(app).nextStartedService ?: return null
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create()
        // set last, as the service reads the clock when it starts
        val wall = alarm.triggerAtTime + setZone.getOffset(alarm.triggerAtTime)
        TimeZone.setDefault(SimpleTimeZone((wall / 1000 * 1000 + 20 + lateMs - System.currentTimeMillis()).toInt(), "device"))
        return service.startCommand(0, 1).get()
    }

    fun notification(id: Int): Notification? =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(id)

    fun Notification.text(key: String) = extras.getCharSequence(key).toString()

    fun Notification.opens(): String = shadowOf(contentIntent).savedIntent.component!!.className

    /** The app's local broadcasts of the given actions, as the schedule screen receives them. */
    fun localBroadcasts(vararg actions: String): List<Intent> {
        val got = mutableListOf<Intent>()
        val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { got += intent }
        }, filter)
        return got
    }
}
