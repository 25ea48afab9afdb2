/*
 * Rebuilds today's adzan alarm schedule each time this receiver fires. It loads today's entries
 * from the local repository and cancels each entry's alarm under AlarmReceiver. One second later
 * it registers four alarms per entry: at originalTime, dec5Time, dec10Time and dec15Time, for
 * AlarmReceiver, AlarmReceiver5Min, AlarmReceiver10Min and AlarmReceiver15Min. Every alarm uses
 * the entry id as its pending id and carries the entry as JSON. Any running AlarmService is
 * stopped on each broadcast.
 */
package id.co.lorridex.gitsutils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.format.DateFormat
import com.google.gson.Gson
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.isMyServiceRunning
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        onSchedulingAlarm(context)

        if(context.isMyServiceRunning(AlarmService::class.java, context)) {
            val mainIntent = Intent(context, AlarmService::class.java)
            context.stopService(mainIntent)
        }

        // A TIME_SET broadcast requests the schedule a second time, so the whole cancel-and-set
        // sequence runs twice. Other actions, and a null intent, get only the single run above.
        if (intent?.action == "android.intent.action.TIME_SET") {
            onSchedulingAlarm(context)
        }
    }

    /**
     * Work happens only in onSuccess, so a failure or a null list leaves any alarms already
     * registered untouched.
     */
    private fun onSchedulingAlarm(context: Context) {
        Injection.provideGitsRepository(context)
            .getAllLocalAdzans(getTodayDate(), object : DataSource.AdzansListLocalCallback {
                override fun onSuccess(data: List<AdzanModel>?, code: Int) {
                    if (data != null) {
                        cancelAllAlarms(context, data)
                        // Handler() binds to the looper of the thread running onSuccess. The four
                        // setup passes run one second after the cancellations, in this order.
                        Handler().postDelayed({
                            setupAlarm(context, data, PendingIntent.FLAG_UPDATE_CURRENT)
                            setupBefore5min(context, data, PendingIntent.FLAG_UPDATE_CURRENT)
                            setupBefore10min(context, data, PendingIntent.FLAG_UPDATE_CURRENT)
                            setupBefore15min(context, data, PendingIntent.FLAG_UPDATE_CURRENT)
                        }, 1000)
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

    private fun cancelAllAlarms(context: Context, data: List<AdzanModel>) {
        for (item in data) {
            // item.id!! throws NullPointerException for an entry without an id, which stops the
            // loop partway.
            AlarmManagerUtil.cancelAlarm(context, item.id!!, AlarmReceiver::class)
        }
    }

    private fun setupAlarm(context: Context, data: List<AdzanModel>, flags: Int) {
        for (item in data) {
            val pendingId = item.id!!
            // In 24-hour mode the stored HH:mm value only gains seconds, so 05:30 becomes
            // 05:30:00. Otherwise that padded string goes to dateFormatFromTimeString with the
            // HH:mm:ss and hh:mm:ss aa patterns.
            val adzanTime = if (DateFormat.is24HourFormat(context)) item.originalTime + ":00"
                else String().dateFormatFromTimeString(
                    item.originalTime + ":00", "HH:mm:ss", "hh:mm:ss aa", false)

            AlarmManagerUtil.setAlarm(context, pendingId, adzanTime, flags, AlarmReceiver::class.java) {
                putExtra("INTENT_TYPE", "ADD_INTENT")
                putExtra("PENDING_ID", pendingId)
                // The whole entry is serialized to one JSON string, so the receiver gets it
                // alongside its id and the time computed above.
                putExtra("ADZAN_ITEM", Gson().toJson(item))
                putExtra("ADZAN_TIME", adzanTime)
            }
        }
    }

    /**
     * Same as setupAlarm but reads dec5Time and targets AlarmReceiver5Min. The pending id is still
     * the entry id.
     */
    private fun setupBefore5min(context: Context, data: List<AdzanModel>, flags: Int) {
        for (item in data) {
            val pendingId = item.id!!
            val adzanTime = if (DateFormat.is24HourFormat(context)) item.dec5Time + ":00"
                else String().dateFormatFromTimeString(
                    item.dec5Time + ":00", "HH:mm:ss",  "hh:mm:ss aa", false)

            AlarmManagerUtil.setAlarm(context, pendingId, adzanTime, flags, AlarmReceiver5Min::class.java) {
                putExtra("INTENT_TYPE", "ADD_INTENT")
                putExtra("PENDING_ID", pendingId)
                putExtra("ADZAN_ITEM", Gson().toJson(item))
                putExtra("ADZAN_TIME", adzanTime)
            }
        }
    }

    /**
     * Same pattern, reading dec10Time for AlarmReceiver10Min.
     */
    private fun setupBefore10min(context: Context, data: List<AdzanModel>, flags: Int) {
        for (item in data) {
            val pendingId = item.id!!
            val adzanTime = if (DateFormat.is24HourFormat(context)) item.dec10Time + ":00"
                else String().dateFormatFromTimeString(
                    item.dec10Time + ":00", "HH:mm:ss", "hh:mm:ss aa", false)

            AlarmManagerUtil.setAlarm(context, pendingId, adzanTime, flags, AlarmReceiver10Min::class.java) {
                putExtra("INTENT_TYPE", "ADD_INTENT")
                putExtra("PENDING_ID", pendingId)
                putExtra("ADZAN_ITEM", Gson().toJson(item))
                putExtra("ADZAN_TIME", adzanTime)
            }
        }
    }

    /**
     * Same pattern, reading dec15Time for AlarmReceiver15Min.
     */
    private fun setupBefore15min(context: Context, data: List<AdzanModel>, flags: Int) {
        for (item in data) {
            val pendingId = item.id!!
            val adzanTime = if (DateFormat.is24HourFormat(context)) item.dec15Time + ":00"
                else String().dateFormatFromTimeString(
                    item.dec15Time + ":00", "HH:mm:ss", "hh:mm:ss aa", false)

            AlarmManagerUtil.setAlarm(context, pendingId, adzanTime, flags, AlarmReceiver15Min::class.java) {
                putExtra("INTENT_TYPE", "ADD_INTENT")
                putExtra("PENDING_ID", pendingId)
                putExtra("ADZAN_ITEM", Gson().toJson(item))
                putExtra("ADZAN_TIME", adzanTime)
            }
        }
    }

    private fun getTodayDate(): String {
        val c = Calendar.getInstance()
        val time = c.time
        // Formats the device's current date as dd-MM-yyyy, the key passed to getAllLocalAdzans.
        // The fixed English locale keeps the output independent of the device language.
        return SimpleDateFormat("dd-MM-yyyy", Locale("en", "EN")).format(time)
    }

}
