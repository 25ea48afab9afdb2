/*
 * Schedules and cancels wake-up broadcast alarms keyed by alarm id and receiver class. setAlarm
 * wraps the caller's intent in a broadcast PendingIntent and fires it at the next occurrence of a
 * clock time string. cancelAlarm must use the same id and receiver to match it.
 */
package id.co.lorridex.gitsutils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateFormat

import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString

import java.util.Calendar

import kotlin.reflect.KClass

object AlarmManagerUtil {

  fun setAlarm(context: Context,
               alarmId: Int,
               originalTime: String,
               flags: Int,
               receiverClass: Class<*>,
               intentParams: Intent.() -> Unit) {
    val intent = Intent(context, receiverClass)
    intent.intentParams()
    // alarmId is the request code, so alarms with different ids coexist. Setting one with an
    // existing id and receiver replaces the earlier alarm.
    val pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, flags)
    val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val alarmTime = getCurrentCalendar(context, originalTime)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Wakes up the device in Doze Mode
      manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime.timeInMillis, pendingIntent)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // From API 19, plain set may be delivered late, so the exact variant is used.
      manager.setExact(AlarmManager.RTC_WAKEUP, alarmTime.timeInMillis, pendingIntent)
    } else {
      manager.set(AlarmManager.RTC_WAKEUP, alarmTime.timeInMillis, pendingIntent)
    }
  }

  fun updateAlarm(context: Context,
                  alarmId: Int,
                  oldTime: String,
                  flags: Int,
                  receiverClass: Class<*>,
                  intentParams: Intent.() -> Unit) {
    // Same as setAlarm; the matching PendingIntent replaces the old schedule.
    setAlarm(context, alarmId, oldTime, flags, receiverClass) {
      intentParams()
    }
  }

  fun cancelAlarm(context: Context, alarmId: Int, receiverClass: KClass<*>) {
    val intent = Intent(context, receiverClass.java)
    // Extras are not part of PendingIntent matching, so none are needed to cancel.
    val pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(pendingIntent)
  }


  private fun getCurrentCalendar(context: Context, originalTime: String): Calendar {
    val currentTime = Calendar.getInstance()
    val originalTimeCalendar = currentTime.clone() as Calendar

    // If 24 hour formating is not in place, use 12 hour format
    val hourPattern = "HH"
    val minutePattern = "mm"
    // originalTime must match the device's 12 or 24 hour setting; reading it back with HH gives 16
    // for "04:30:00 PM".
    val pattern = if (DateFormat.is24HourFormat(context))
      "HH:mm:ss" else "hh:mm:ss aa"
    // Intercept and parse for hour and min
    val hour = dateFormatFromTimeString("", originalTime, pattern, hourPattern, false).toInt()
    val minute = dateFormatFromTimeString("", originalTime, pattern, minutePattern, false).toInt()

    // Set the hour and min, reset the seconds
    originalTimeCalendar.set(Calendar.HOUR_OF_DAY, hour)
    originalTimeCalendar.set(Calendar.MINUTE, minute)
    originalTimeCalendar.set(Calendar.SECOND, 0)

    // A time already passed today is moved to the next day
    if (originalTimeCalendar <= currentTime) {
      // An equal time also moves a day. With now at 18:00, "04:30:00" becomes tomorrow 04:30,
      // while "19:15:00" stays today.
      originalTimeCalendar.add(Calendar.DATE, 1)
    }
    return originalTimeCalendar
  }
}
