/*
 * Builds the intent the messaging framework delivers, with title and body in RemoteMessage extras,
 * and starts YukSholatMessagingService with it. The test then checks the notification posted under
 * id 123: its title and text are copied from the message, and its content intent opens
 * JadwalSolatActivity.
 */
package id.co.lorridex.gitsutils.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import id.gits.gitsmvvmkotlin.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A pushed message becomes a notification that opens the prayer schedule. */
@RunWith(RobolectricTestRunner::class)
class YukSholatMessagingServiceTest {
    @Test
    fun pushedMessageIsNotifiedAndOpensTheSchedule() {
        Device.boot()
        val app = RuntimeEnvironment.getApplication()
        val push = Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, YukSholatMessagingService::class.java)
            .putExtra(RemoteMessage.EXTRA_TITLE, "Kajian Ahad Pagi")
            .putExtra(RemoteMessage.EXTRA_BODY, "Ba'da subuh di Masjid Istiqlal")
        // create() followed by startCommand hands the push intent to the service as a delivered
        // message would be.
        Robolectric.buildService(YukSholatMessagingService::class.java, push).create().startCommand(0, 1)

        val n = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(123)
        assertEquals("Kajian Ahad Pagi", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ba'da subuh di Masjid Istiqlal", n.extras.getString(Notification.EXTRA_TEXT))
        // The last saved intent is the one the content PendingIntent was built from.
        assertEquals("id.jalsano.feature_jadwal.JadwalSolatActivity",
            shadowOf(n.contentIntent).savedIntents.last().component!!.className)
    }
}
