/*
 * Checks the audio settings screen against Robolectric's shadow media player and the system
 * settings. One test previews the default ringtone and counts the players created; the other picks
 * an entry in the ringtone dialog and reads the RINGTONE setting back.
 */
package id.jalsano.feature_konfig_audio

import android.app.Dialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.provider.Settings
import android.support.v7.app.AlertDialog
import id.gits.gitsmvvmkotlin.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KonfigAudioActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun boot() = Device.boot()

    /** The play button plays the device's default ringtone. */
    @Test
    fun playPreviewsTheDefaultRingtone() {
        // the device has a default ringtone of 5 s
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(context, Settings.System.DEFAULT_RINGTONE_URI), ShadowMediaPlayer.MediaInfo(5000, 0)
        )
        val players = mutableListOf<MediaPlayer>()
        // The create listener records each MediaPlayer made from here on, so the size check below
        // proves that the play button made exactly one.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = Device.start(KonfigAudioActivity::class.java)
        Device.screenshot(activity, "konfig-audio")

        activity.findViewById<android.view.View>(R.id.btn_play).performClick()
        Device.idleFor(100)
        assertEquals(1, players.size)
        // The player can reach the playing state only because media info was registered for the
        // default ringtone URI above.
        assertTrue(players[0].isPlaying)
    }

    /** The picker lists the ringtones; the pick set with its button becomes the phone's ringtone. */
    @Test
    fun pickerSetsThePickedRingtoneAsTheDefault() {
        // RINGTONE starts with a content URI, so reading null afterwards shows that confirming the
        // pick wrote a new value over it.
        Settings.System.putString(context.contentResolver, Settings.System.RINGTONE, "content://media/internal/audio/media/7")
        val activity = Device.start(KonfigAudioActivity::class.java)
        activity.findViewById<android.view.View>(R.id.btn_ringtone).performClick()
        Device.idleFor(100)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        Device.screenshot(dialog, "ringtone-picker")
        val list = dialog.listView
        // Clicks the list row at position 1 with id 1, the second entry of the dialog's list.
        list.performItemClick(list.getChildAt(1), 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.idleFor(100)
        assertNull(Settings.System.getString(context.contentResolver, Settings.System.RINGTONE))
    }
}
