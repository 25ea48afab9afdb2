/*
 * Builds and posts one notification that opens the named activity. The silent flag picks both the
 * channel and the priority: high importance with default sound and vibration, or low importance
 * without them. On Android O and later the matching channel is created before posting. A fixed id
 * is used, so each post replaces the previous one.
 */
package id.co.lorridex.gitsutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat

/**
 * Posts the adzan and reminder notifications under id 0, which JadwalSolatActivity cancels when
 * the adzan is muted. The alarm services play their own sound, so a silent entry gets a
 * notification without sound or vibration.
 */
class NotificationUtil(private val context: Context) {

    fun createNotification(title: String, message: String, activityClassName: String, isSilent: Boolean) {
        // Set by name: the activity may live in a feature split.
        val intent = Intent().setClassName(context, activityClassName)
        // NEW_TASK lets a non-activity context start it, and CLEAR_TOP reuses an existing instance
        // of the activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT replaces the previous pending intent's extras
        // instead of adding a second one.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // From Android O on, sound and importance belong to the channel, not the notification, so
        // silent posts need a channel of their own; the priority below applies on older versions.
        val channelId = if (isSilent) CHANNEL_SILENT else CHANNEL_ID
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        if (isSilent) {
            builder.setPriority(NotificationCompat.PRIORITY_LOW)
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
        }

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = if (isSilent)
                NotificationChannel(CHANNEL_SILENT, CHANNEL_SILENT, NotificationManager.IMPORTANCE_LOW)
            else
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
            // Creating a channel that already exists does not change its importance.
            manager.createNotificationChannel(channel)
        }
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val NOTIFICATION_ID = 0
        const val CHANNEL_ID = "Yuk Sholat"
        const val CHANNEL_SILENT = "Yuk Sholat (senyap)"
    }
}
