/*
 * Turns each incoming Firebase message into one notification that opens an activity resolved by
 * class name when tapped. onMessageReceived reads the title and body from the message's
 * notification part and substitutes fixed default strings when either is missing. It then passes
 * both to sendNotification. That method builds the tap intent, the notification and, on Android
 * 8.0 and later, the channel it is posted to. It posts under a fixed ID, so a newer message
 * replaces the one shown.
 */
package id.co.lorridex.gitsutils.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import id.co.lorridex.gitsutils.R

class YukSholatMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        remoteMessage?.let {
            // The defaults also apply when the notification part is absent, so a data-only message
            // always shows the default title and body.
            val messageTitle = if (remoteMessage.notification?.title == null) "Yuk Sholat" else remoteMessage.notification?.title
            val messageBody = if (remoteMessage.notification?.body == null) "Test" else remoteMessage.notification?.body

            sendNotification(messageTitle!!, messageBody!!)
        }
    }


    private fun sendNotification(title: String, messageBody: String) {
        val intent = Intent()

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The class is loaded by name at runtime, so if it is absent this throws
        // ClassNotFoundException and nothing is posted.
        val cls = Class.forName("id.jalsano.feature_jadwal.JadwalSolatActivity")
        intent.setClass(applicationContext, cls)

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, so a second tap on the same
        // notification does nothing.
        val pendingIntent = PendingIntent.getActivities(applicationContext, 123, arrayOf(intent), PendingIntent.FLAG_ONE_SHOT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, "Yuk Sholat")
            .apply {
                setSmallIcon(R.drawable.ic_notification)
                setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                setContentTitle(title)
                setContentText(messageBody)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                setContentIntent(pendingIntent)
            }

        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because the ID is fixed, every notify call replaces the previous notification instead of
        // adding another.
        val notificationId = 123

        // From API 26 a notification is not shown unless its channel exists, so the channel is
        // created before notify. Creating it again with the same ID keeps the importance that is
        // already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "Yuk Sholat"
            val channel = NotificationChannel(channelId, "Yuk Sholat", NotificationManager.IMPORTANCE_HIGH).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            }

            notificationBuilder.setChannelId(channelId)
            notificationManager.createNotificationChannel(channel)
        }

        assert(notificationManager != null)
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
