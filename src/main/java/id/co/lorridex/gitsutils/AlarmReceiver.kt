/*
 * Forwards an alarm broadcast to AlarmService, copying its AlarmId, ADZAN_ITEM and ADZAN_TIME
 * extras; a null intent is dropped.
 */
package id.co.lorridex.gitsutils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class AlarmReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent?) {

    if (intent != null) {
      Log.d("ALARM ", "Yoyoy")
      val serviceIntent = Intent(context, AlarmService::class.java)
      try {
        // A missing AlarmId becomes 0; a failing startService is only printed.
        serviceIntent.putExtra("AlarmId", intent.getIntExtra("AlarmId", 0))
        serviceIntent.putExtra("ADZAN_ITEM", intent.getStringExtra("ADZAN_ITEM"))
        serviceIntent.putExtra("ADZAN_TIME", intent.getStringExtra("ADZAN_TIME"))
        context.startService(serviceIntent)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
