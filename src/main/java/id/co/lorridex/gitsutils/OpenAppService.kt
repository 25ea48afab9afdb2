/*
 * Runs as a sticky background service that rebuilds the day's adzan alarms every hour. Each start
 * command replaces the Timer, whose task first runs after one second and then hourly. The task
 * asks DataRepository for today's locally stored AdzanModel list. On success it cancels the
 * AlarmReceiver alarms for those ids. After a one-second delay it registers four exact RTC_WAKEUP
 * alarms per item, from originalTime, dec5Time, dec10Time and dec15Time, each aimed at its own
 * receiver class. Every PendingIntent uses the item's id as its request code, and a time already
 * passed today is set for tomorrow.
 */
package id.co.lorridex.gitsutils

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import com.google.gson.Gson
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.getTodayDate
import id.co.lorridex.gitsutils.data.DataRepository
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.source.local.DataLocalSource
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.co.lorridex.gitsutils.data.source.remote.DataRemoteSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * onBind returns null, so the service can only be started, not bound; its work lives in the Timer
 * set up by each start command.
 */
class OpenAppService : Service() {

    /**
     * Nullable so onStartTimer and onDestroy can cancel a running timer; at most one Timer is
     * kept, because each new start cancels the previous one first.
     */
    private var mTimer: Timer? = null
    /**
     * Rebuilt by onInitTimerTask before every schedule call, since a java.util.TimerTask that was
     * already scheduled cannot be scheduled again and would throw IllegalStateException.
     */
    private lateinit var mTimerTask: TimerTask


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Every start command, including a repeated startService call, restarts the hourly cycle, so a
     * refresh always follows one second after the latest start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        onStartTimer()

        // If the process is killed, the system may recreate the service and call onStartCommand
        // again with a null intent, which restarts the timer.
        return Service.START_STICKY
    }


    override fun onCreate() {
        super.onCreate()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            }
        } catch (e: Exception) {
        }

    }

    private fun onStartTimer() {
        // A timer from an earlier start command is cancelled, so only one hourly run remains.
        mTimer?.cancel()
        mTimer = Timer()
        onInitTimerTask()
        // Delay 1000 ms, then period 1000 * 60 * 60 = 3,600,000 ms: the first refresh runs one
        // second after start and then once an hour, on the Timer's own thread.
        mTimer?.schedule(mTimerTask, 1000, 1000 * 60 * 60)
    }

    private fun onInitTimerTask() {
        mTimerTask = object : TimerTask() {
            override fun run() {
                // Each run builds a repository whose DataLocalSource gets no SharedPreferences. It
                // then asks for the adzans stored under today's date as returned by getTodayDate.
                DataRepository.getInstance(DataRemoteSource, DataLocalSource(applicationContext, null))
                    .getAllLocalAdzans(getTodayDate(this@OpenAppService), object : DataSource.AdzansListLocalCallback {
                        override fun onSuccess(data: List<AdzanModel>?, code: Int) {
                            // A null list leaves existing alarms as they are; an empty list
                            // cancels and schedules nothing.
                            data?.let { it ->
                                try {
                                    // Only AlarmReceiver alarms are cancelled here. The alarms for
                                    // the other three receivers are replaced when the same
                                    // PendingIntent is set again below.
                                    cancelAllAlarms(it)
                                    val handler = Handler()
                                    // The four setups run in this order inside the posted block,
                                    // 1000 ms after the cancel loop. An exception thrown inside
                                    // that block happens later and is not caught by the
                                    // surrounding try.
                                    handler.postDelayed({
                                        setupAlarm(it, FLAG_UPDATE_CURRENT)
                                        setupBefore5min(it, FLAG_UPDATE_CURRENT)
                                        setupBefore10min(it, FLAG_UPDATE_CURRENT)
                                        setupBefore15min(it, FLAG_UPDATE_CURRENT)
                                    }, 1000)
                                } catch (e: Exception) {
                                }

                            }
                        }

                        override fun onFailed(statusCode: Int, errorMessage: String?) {

                        }

                        override fun onFinish() {
                        }

                        override fun onProgressVisibilty(showProgress: Boolean) {

                        }
                    })
            }
        }
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {

        }
        // Cancelling the timer stops further hourly refreshes. Alarms already handed to
        // AlarmManager stay registered.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    /**
     * Rebuilds, for each item, a PendingIntent equal to the one setupAlarm registers: same
     * AlarmReceiver component and request code data[i].id. Intent matching ignores extras, so
     * AlarmManager finds and removes that alarm. A null id throws NullPointerException through !!.
     */
    internal fun cancelAllAlarms(data: List<AdzanModel>) {
        for (i in data.indices) {
            val alarmManager = getApplicationContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(getApplicationContext(), AlarmReceiver::class.java)
            val pendingIntent =
                PendingIntent.getBroadcast(getApplicationContext(), data[i].id!!, intent, FLAG_UPDATE_CURRENT)
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * For each item, takes originalTime as "HH:mm", derives hour and minute, and sets one exact
     * wake-up alarm at that time today, or tomorrow if it has passed. The alarm delivers the item
     * as JSON to AlarmReceiver. The flag goes to PendingIntent.getBroadcast; with
     * FLAG_UPDATE_CURRENT the extras of an existing PendingIntent with the same id are refreshed.
     */
    internal fun setupAlarm(data: List<AdzanModel>, flag: Int) {
        for (i in data.indices) {
            val now = Calendar.getInstance()
            val calendar = now.clone() as Calendar

            // FORMAT_TIME must describe the text in time below. In 24-hour mode that text keeps
            // the stored HH:mm:ss shape; otherwise it is rewritten to hh:mm:ss aa, and each is
            // parsed with the pattern it was written in.
            val FORMAT_TIME = if (
                android.text.format.DateFormat.is24HourFormat(applicationContext)
            )
                "HH:mm:ss"
            else
                "hh:mm:ss aa"

            val time = if (
                android.text.format.DateFormat.is24HourFormat(applicationContext)
            )
                // Example: originalTime "04:35" becomes "04:35:00". In 24-hour mode hour then
                // reads "04" and minutes "35"; in 12-hour mode the text takes a round trip through
                // the hh:mm:ss aa pattern first.
                data[i].originalTime+":00"
            else
                dateFormatFromTimeString(
                    formatTimeProvided = "", time = data[i].originalTime+":00", inputFormat = "HH:mm:ss",
                    outputFormat = "hh:mm:ss aa", format24Hour = false)


            val hour= dateFormatFromTimeString(formatTimeProvided =  "",
                time = time, inputFormat = FORMAT_TIME, outputFormat =  "HH",
                format24Hour = false)

            val minutes= dateFormatFromTimeString(
                formatTimeProvided = "", time = time, inputFormat = FORMAT_TIME,
                outputFormat = "mm", format24Hour = false
            )


            // Set up calendar for creating the notification
            calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
            calendar.set(Calendar.MINUTE, minutes.toInt())
            calendar.set(Calendar.SECOND, 0)
            // Example: on a run at 05:00, a 04:35 target is earlier than now and moves to 04:35
            // the next day. A target equal to now also moves, since milliseconds are copied from
            // now.
            if (calendar.compareTo(now) <= 0) {
                // Today Set time passed, count to tomorrow
                calendar.add(Calendar.DATE, 1)
            }

            // The item id is the request code. Two items sharing an id would share a
            // PendingIntent, and the later one would replace the earlier alarm.
            val pendingId = data[i].id!!
            val intent = Intent(applicationContext, AlarmReceiver::class.java)
            intent.putExtra("INTENT_TYPE","ADD_INTENT")
            intent.putExtra("PENDING_ID",pendingId)
            // The whole item goes along as Gson JSON in ADZAN_ITEM, with the id in PENDING_ID and
            // the formatted time text in ADZAN_TIME.
            intent.putExtra("ADZAN_ITEM", Gson().toJson(data[i]))
            intent.putExtra("ADZAN_TIME", time)
            val pendingIntent = PendingIntent.getBroadcast(applicationContext, pendingId, intent, flag)


            // Start alarm using this calendar
            val alarmManager =
                getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // setExactAndAllowWhileIdle lets the alarm fire during Doze from API 23. setExact
            // keeps it exact on API 19 to 22, where plain set may be batched. Below 19, set is
            // already exact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 23
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API 19
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )
            } else {
                // APIs under 19
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )

            }
        }
    }

    /**
     * Follows the same steps as setupAlarm but with dec5Time and AlarmReceiver5Min. Its
     * PendingIntent shares data[i].id with the others yet is distinct because its target component
     * differs, so the alarms of one item don't replace each other.
     */
    internal fun setupBefore5min(data: List<AdzanModel>, flag: Int) {
        for (i in data.indices) {
            val now = Calendar.getInstance()
            val calendar = now.clone() as Calendar

            val FORMAT_TIME = if (
                android.text.format.DateFormat.is24HourFormat(applicationContext)
            )
                "HH:mm:ss"
            else
                "hh:mm:ss aa"

            val time = if (
                android.text.format.DateFormat.is24HourFormat(applicationContext)
            )
                data[i].dec5Time +":00"
            else
                dateFormatFromTimeString(
                    formatTimeProvided = "", time = data[i].dec5Time+":00", inputFormat = "HH:mm:ss",
                    outputFormat = "hh:mm:ss aa", format24Hour = false)


            val hour= dateFormatFromTimeString(formatTimeProvided =  "",
                time = time, inputFormat = FORMAT_TIME, outputFormat =  "HH",
                format24Hour = false)

            val minutes= dateFormatFromTimeString(
                formatTimeProvided = "", time = time, inputFormat = FORMAT_TIME,
                outputFormat = "mm", format24Hour = false
            )


            // Set up calendar for creating the notification
            calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
            calendar.set(Calendar.MINUTE, minutes.toInt())
            calendar.set(Calendar.SECOND, 0)
            // Each target is compared with the current moment separately, so during one run some
            // items may land today and others tomorrow.
            if (calendar.compareTo(now) <= 0) {
                // Today Set time passed, count to tomorrow
                calendar.add(Calendar.DATE, 1)
            }

            val pendingId = data[i].id!!

            val intent = Intent(applicationContext, AlarmReceiver5Min::class.java)
            intent.putExtra("INTENT_TYPE","ADD_INTENT")
            intent.putExtra("PENDING_ID",pendingId)
            intent.putExtra("ADZAN_ITEM", Gson().toJson(data[i]))
            intent.putExtra("ADZAN_TIME", time)
            val pendingIntent = PendingIntent.getBroadcast(applicationContext, data[i].id!!, intent,
                flag)

            // Start alarm using this calendar
            val alarmManager =
                getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 23
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API 19
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )
            } else {
                // APIs under 19
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )

            }
        }
    }

    /**
     * Same flow as setupBefore5min, using dec10Time and AlarmReceiver10Min.
     */
    internal fun setupBefore10min(data: List<AdzanModel>, flag: Int) {
        for (i in data.indices) {
            val now = Calendar.getInstance()
            val calendar = now.clone() as Calendar

            val FORMAT_TIME = if (
                android.text.format.DateFormat.is24HourFormat(applicationContext)
            )
                "HH:mm:ss"
            else
                "hh:mm:ss aa"

            val time = if (
                android.text.format.DateFormat.is24HourFormat(applicationContext)
            )
                data[i].dec10Time +":00"
            else
                dateFormatFromTimeString(
                    formatTimeProvided = "", time = data[i].dec10Time+":00", inputFormat = "HH:mm:ss",
                    outputFormat = "hh:mm:ss aa", format24Hour = false)


            val hour= dateFormatFromTimeString(formatTimeProvided =  "",
                time = time, inputFormat = FORMAT_TIME, outputFormat =  "HH",
                format24Hour = false)

            val minutes= dateFormatFromTimeString(
                formatTimeProvided = "", time = time, inputFormat = FORMAT_TIME,
                outputFormat = "mm", format24Hour = false
            )


            // Set up calendar for creating the notification
            calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
            calendar.set(Calendar.MINUTE, minutes.toInt())
            calendar.set(Calendar.SECOND, 0)
            // Example: on a run at 20:00, a target of 04:25 is pushed to the next day, while a
            // target of 21:50 stays today.
            if (calendar.compareTo(now) <= 0) {
                // Today Set time passed, count to tomorrow
                calendar.add(Calendar.DATE, 1)
            }


            val pendingId = data[i].id!!
            val intent = Intent(applicationContext, AlarmReceiver10Min::class.java)
            intent.putExtra("INTENT_TYPE","ADD_INTENT")
            intent.putExtra("PENDING_ID",pendingId)
            intent.putExtra("ADZAN_ITEM", Gson().toJson(data[i]))
            intent.putExtra("ADZAN_TIME", time)
            val pendingIntent = PendingIntent.getBroadcast(applicationContext, data[i].id!!, intent,
                flag)

            // Start alarm using this calendar
            val alarmManager =
                getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 23
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API 19
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )
            } else {
                // APIs under 19
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )

            }
        }
    }

    /**
     * Same flow again with dec15Time and AlarmReceiver15Min. After all four setups each item has
     * four pending alarms, one per receiver class.
     */
    internal fun setupBefore15min(data: List<AdzanModel>, flag: Int) {
        for (i in data.indices) {
            val now = Calendar.getInstance()
            val calendar = now.clone() as Calendar


            val FORMAT_TIME = if (
                android.text.format.DateFormat.is24HourFormat(applicationContext)
            )
                "HH:mm:ss"
            else
                "hh:mm:ss aa"

            val time = if (
                android.text.format.DateFormat.is24HourFormat(applicationContext)
            )
                data[i].dec15Time +":00"
            else
                dateFormatFromTimeString(
                    formatTimeProvided = "", time = data[i].dec15Time+":00", inputFormat = "HH:mm:ss",
                    outputFormat = "hh:mm:ss aa", format24Hour = false)


            val hour= dateFormatFromTimeString(formatTimeProvided =  "",
                time = time, inputFormat = FORMAT_TIME, outputFormat =  "HH",
                format24Hour = false)

            val minutes= dateFormatFromTimeString(
                formatTimeProvided = "", time = time, inputFormat = FORMAT_TIME,
                outputFormat = "mm", format24Hour = false
            )



            // Set up calendar for creating the notification
            calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
            calendar.set(Calendar.MINUTE, minutes.toInt())
            calendar.set(Calendar.SECOND, 0)
            // Only hour and minute come from the item. The date is today, plus one day when the
            // target is not after now.
            if (calendar.compareTo(now) <= 0) {
                // Today Set time passed, count to tomorrow
                calendar.add(Calendar.DATE, 1)
            }

            val pendingId = data[i].id!!
            val intent = Intent(applicationContext, AlarmReceiver15Min::class.java)
            intent.putExtra("INTENT_TYPE","ADD_INTENT")
            intent.putExtra("PENDING_ID",pendingId)
            intent.putExtra("ADZAN_ITEM", Gson().toJson(data[i]))
            intent.putExtra("ADZAN_TIME", time)
            val pendingIntent = PendingIntent.getBroadcast(applicationContext, data[i].id!!, intent,
                flag)

            // Start alarm using this calendar
            val alarmManager =
                getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 23
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API 19
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )
            } else {
                // APIs under 19
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )

            }
        }
    }

    /**
     * Formats the current clock time following the device's 12- or 24-hour setting, the same
     * choice the setup methods use for ADZAN_TIME.
     */
    fun getTodayTime(): String {
        val cal = Calendar.getInstance()
        val datetime = cal.time

        val FORMAT_TIME = if (
            android.text.format.DateFormat.is24HourFormat(applicationContext)
        )
            "HH:mm:ss"
        else
            "hh:mm:ss aa"
        // The explicit Locale fixes the am/pm marker and digits instead of taking them from the
        // device's default locale.
        val formatter = SimpleDateFormat(FORMAT_TIME, Locale("en", "EN"))
        return formatter.format(datetime)
    }

    companion object {

        const val NOTIFICATION_ID = 1234
    }

}
