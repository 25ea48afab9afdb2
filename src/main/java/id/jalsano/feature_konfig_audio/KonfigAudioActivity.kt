/*
 * Shows a screen with two buttons: one plays the device's current default ringtone through a
 * MediaPlayer, and the other opens a ringtone picker dialog whose choice becomes the system
 * default ringtone. The base activity drives setup through the overridden hooks. onStartWork wires
 * both click listeners, and onSetViewModel builds the view model through a factory that wraps the
 * application instance. No observers are registered or cleared.
 */
package id.jalsano.feature_konfig_audio

import android.arch.lifecycle.ViewModelProviders
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.widget.Button
import com.kevalpatel.ringtonepicker.RingtonePickerDialog
import com.kevalpatel.ringtonepicker.RingtonePickerListener
import id.co.lorridex.gitsutils.base.BaseActivity
import id.co.lorridex.gitsutils.base.BaseViewModelFactory
import id.gits.gitsmvvmkotlin.GitsApplication
import id.jalsano.feature_konfig_audio.databinding.KonfigAudioActivityBinding

class KonfigAudioActivity : BaseActivity<KonfigAudioActivityBinding, KonfigAudioVM>() {

    private var mCurrentSelectedUri: Uri? = null


    override fun bindLayoutRes(): Int {
        return R.layout.konfig_audio_activity
    }

    override fun bindToolbarId(): Int {
        return 0
    }

    override fun onSetViewModel(): KonfigAudioVM {
        // ViewModelProviders returns the existing KonfigAudioVM for this activity when one is
        // already stored, so the factory lambda only runs when none exists yet.
        return ViewModelProviders.of(this, BaseViewModelFactory { KonfigAudioVM(GitsApplication.getInstance()) })
            .get(KonfigAudioVM::class.java)
    }

    override fun onCreateObserver(viewModel: KonfigAudioVM) {

    }

    override fun setMeesageType(): Int {
        return 0
    }

    override fun onStartWork() {

        // Each tap creates a new player, so repeated taps can play overlapping copies; each one is
        // released when it has played.
        findViewById<Button>(R.id.btn_play).setOnClickListener {
            // create() returns null when the default ringtone cannot be played (e.g. silent)
            MediaPlayer.create(mActivity, Settings.System.DEFAULT_RINGTONE_URI)?.apply {
                setOnCompletionListener { it.release() }
                start()
            }
        }

        // Builds the picker anew on every tap. The dialog preselects the default ringtone and
        // plays a sample while the user browses.
        findViewById<Button>(R.id.btn_ringtone).setOnClickListener {
            val ringtonePickerBuilder = RingtonePickerDialog.Builder(this@KonfigAudioActivity, supportFragmentManager)
                .setTitle("Silahkan Pilih Ringtone Anda")
                .displayDefaultRingtone(true)
                .setCurrentRingtoneUri(Settings.System.DEFAULT_RINGTONE_URI)
                .displaySilentRingtone(true)
                .setPositiveButtonText("SET RINGTONE")
                .setCancelButtonText("CANCEL")
                .setPlaySampleWhileSelection(true)
                .setListener(object : RingtonePickerListener {
                    // The chosen URI is passed through as received, nullable type included.
                    // Writing the system default ringtone needs permission to change system
                    // settings.
                    override fun OnRingtoneSelected(ringtoneName: String, ringtoneUri: Uri?) {
                        RingtoneManager.setActualDefaultRingtoneUri(this@KonfigAudioActivity, RingtoneManager.TYPE_RINGTONE, ringtoneUri)

                    }
                })
            // The ringtone type is added after the builder chain and before show(), so the picker
            // lists ringtones only.
            ringtonePickerBuilder.addRingtoneType(RingtoneManager.TYPE_RINGTONE)
            ringtonePickerBuilder.show()
        }
    }

    override fun clearObserver(viewModel: KonfigAudioVM) {

    }
}
