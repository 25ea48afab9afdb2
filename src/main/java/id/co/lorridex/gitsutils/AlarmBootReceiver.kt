/*
 * On any broadcast it reschedules today's adzan alarms. It loads today's locally stored entries
 * through the repository and cancels each entry's AlarmReceiver alarm. One second later it
 * registers four alarms per entry, at the original time and at the 5, 10 and 15 minute earlier
 * times, each aimed at its own receiver class. The four setup methods share one shape: they turn
 * an hour-and-minute time into the device's 24- or 12-hour string and attach the entry as extras.
 * When the broadcast is BOOT_COMPLETED it also stops AlarmService if it is running.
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

class AlarmBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Rescheduling runs for every action delivered here; the action check below only decides
        // whether the service is stopped.
        onSchedulingAlarm(context)
        if(intent != null && intent.action == "android.intent.action.BOOT_COMPLETED"){
            if(context.isMyServiceRunning(AlarmService::class.java,context)){
                context.stopService(Intent(context,AlarmService::class.java))
            }
        }
    }

    private fun onSchedulingAlarm(context: Context) {
        val gitsRepository = Injection.provideGitsRepository(context)
        // The query key is today's date from getTodayDate, so only today's entries are cancelled
        // and rescheduled.
        gitsRepository.getAllLocalAdzans(getTodayDate(), object : DataSource.AdzansListLocalCallback {
            override fun onSuccess(data: List<AdzanModel>?, code: Int) {
                // A null list skips both cancelling and scheduling, and the failure callback is
                // empty, so a failed load makes no alarm changes here.
                data?.let {
                    cancelAllAlarms(context,data)
                    // Setting waits one second after the cancellations, on the looper of the
                    // thread that runs this callback.
                    Handler().postDelayed({
                        // FLAG_UPDATE_CURRENT keeps a matching pending intent and replaces its
                        // extras with the new ones.
                        val pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT
                        setupAlarm(context, data, pendingIntentFlag)
                        setupBefore5min(context, data, pendingIntentFlag)
                        setupBefore10min(context, data, pendingIntentFlag)
                        setupBefore15min(context, data, pendingIntentFlag)
                    },1000)
                }
            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {

            }

            override fun onProgressVisibilty(showProgress: Boolean) {

            }

            override fun onFinish() {
            }

        })
    }

    /**
     * Only the AlarmReceiver alarm of each id is cancelled here; a null id throws through the
     * non-null assertion.
     */
    internal fun cancelAllAlarms(context: Context, data: List<AdzanModel>) {
        data.forEach { model ->
            AlarmManagerUtil.cancelAlarm(context, model.id!!, AlarmReceiver::class)
        }
    }

    /**
     * For each entry, 24-hour devices get originalTime plus seconds, so "04:35" becomes
     * "04:35:00"; other devices get that string reformatted by the extension with the 12-hour
     * pattern hh:mm:ss aa.
     */
    internal fun setupAlarm(context: Context, data: List<AdzanModel>, pendingIntentFlag: Int) {
        data.forEach { model ->
            val id = model.id!!
            var adzanTime = ""
            if (DateFormat.is24HourFormat(context)) {
                adzanTime = model.originalTime + ":00"
            } else {
                val pattern = "HH:mm:ss"
                val pattern2 = "hh:mm:ss aa"
                val rightNow = ""
                adzanTime = rightNow.dateFormatFromTimeString(model.originalTime + ":00", pattern, pattern2, false)
            }
            // The call receives the entry id, and the intent carries the id, the entry as Gson
            // JSON and the same time string used for scheduling.
            AlarmManagerUtil.setAlarm(context, id, adzanTime, pendingIntentFlag, AlarmReceiver::class.java) {
                putExtra("INTENT_TYPE", "ADD_INTENT")
                putExtra("PENDING_ID", id)
                putExtra("ADZAN_ITEM", Gson().toJson(model))
                putExtra("ADZAN_TIME", adzanTime)
            }
        }
    }

    /**
     * Same steps as setupAlarm, using dec5Time and AlarmReceiver5Min; the index from
     * forEachIndexed is ignored.
     */
    internal fun setupBefore5min(context: Context, data: List<AdzanModel>, pendingIntentFlag: Int) {
        data.forEachIndexed { _, model ->
            val id = model.id!!
            var adzanTime = ""
            if (DateFormat.is24HourFormat(context)) {
                adzanTime = model.dec5Time + ":00"
            } else {
                val pattern = "HH:mm:ss"
                val pattern2 = "hh:mm:ss aa"
                val rightNow = ""
                adzanTime = rightNow.dateFormatFromTimeString(model.dec5Time + ":00", pattern, pattern2, false)
            }
            AlarmManagerUtil.setAlarm(context, id, adzanTime, pendingIntentFlag, AlarmReceiver5Min::class.java) {
                putExtra("INTENT_TYPE", "ADD_INTENT")
                putExtra("PENDING_ID", id)
                putExtra("ADZAN_ITEM", Gson().toJson(model))
                putExtra("ADZAN_TIME", adzanTime)
            }
        }
    }

    /**
     * Same steps with dec10Time, targeting AlarmReceiver10Min.
     */
    internal fun setupBefore10min(context: Context, data: List<AdzanModel>, pendingIntentFlag: Int) {
        data.forEachIndexed { _, model ->
            val id = model.id!!
            var adzanTime = ""
            if (DateFormat.is24HourFormat(context)) {
                adzanTime = model.dec10Time + ":00"
            } else {
                val pattern = "HH:mm:ss"
                val pattern2 = "hh:mm:ss aa"
                val rightNow = ""
                adzanTime = rightNow.dateFormatFromTimeString(model.dec10Time + ":00", pattern, pattern2, false)
            }

            AlarmManagerUtil.setAlarm(context, id, adzanTime, pendingIntentFlag, AlarmReceiver10Min::class.java) {
                putExtra("INTENT_TYPE", "ADD_INTENT")
                putExtra("PENDING_ID", id)
                putExtra("ADZAN_ITEM", Gson().toJson(model))
                putExtra("ADZAN_TIME", adzanTime)
            }
        }
    }

    /**
     * Same steps with dec15Time, targeting AlarmReceiver15Min.
     */
    internal fun setupBefore15min(context: Context, data: List<AdzanModel>, pendingIntentFlag: Int) {
        data.forEachIndexed { _, model ->
            val id = model.id!!
            var adzanTime = ""
            if (DateFormat.is24HourFormat(context)) {
                adzanTime = model.dec15Time + ":00"
            } else {
                val pattern = "HH:mm:ss"
                val pattern2 = "hh:mm:ss aa"
                val rightNow = ""
                adzanTime = rightNow.dateFormatFromTimeString(model.dec15Time + ":00", pattern, pattern2, false)
            }

            AlarmManagerUtil.setAlarm(context, id, adzanTime, pendingIntentFlag, AlarmReceiver15Min::class.java) {
                putExtra("INTENT_TYPE", "ADD_INTENT")
                putExtra("PENDING_ID", id)
                putExtra("ADZAN_ITEM", Gson().toJson(model))
                putExtra("ADZAN_TIME", adzanTime)
            }
        }
    }

    /**
     * Formats the current moment in the device's default time zone as dd-MM-yyyy, with a fixed
     * English locale so digits and layout do not follow the device locale.
     */
    private fun getTodayDate(): String {
        val cal = Calendar.getInstance()
        val date = cal.time
        return SimpleDateFormat("dd-MM-yyyy", Locale("en", "EN")).format(date)
    }
}
