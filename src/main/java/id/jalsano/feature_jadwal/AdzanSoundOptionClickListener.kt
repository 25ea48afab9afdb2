/*
 * Handles a click on the sound option of the adzan settings dialog. It sets isSound true and
 * clears isSilent and isVibrate on the model, then restyles the three mode TextViews in
 * optionDialog so the sound one alone looks chosen. All three flags are written each time, so a
 * prior silent or vibrate pick on the same model is cleared. The model is passed on only when
 * AdzanConfirmClickListener calls parentVM.updateAdzan.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

class AdzanSoundOptionClickListener(private val optionDialog: Dialog,
                                      private val activity: JadwalSolatActivity,
                                      private val model: AdzanModel,
                                      private val dialog: Dialog): View.OnClickListener
{
    override fun onClick(view: View?) {
        with(model) {
            isSilent = false
            isVibrate = false
            isSound = true
        }

        with(optionDialog) {
            // The left icon of each mode view is replaced, with zeros meaning no top, right or
            // bottom drawable; only sound gets the _white icon variant.
            findViewById<TextView>(R.id.txt_adzanConfig_silent).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sound_off, 0, 0, 0)
            findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vibrate, 0, 0, 0)
            findViewById<TextView>(R.id.txt_adzanConfig_sound).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sound_on_white, 0, 0, 0)

            // Sound alone takes the green-fill background and mainWhite text, while silent and
            // vibrate go back to the white-fill drawable and colorPrimary text.
            findViewById<TextView>(R.id.txt_adzanConfig_silent).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_sound).setBackgroundResource(R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)

            findViewById<TextView>(R.id.txt_adzanConfig_silent).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_sound).setTextColor(ContextCompat.getColor(activity, R.color.mainWhite))
        }
    }

}
