/*
 * Handles a click on the silent option of the adzan settings dialog. It sets isSilent and clears
 * isVibrate and isSound on the model, then restyles the three mode TextViews in optionDialog so
 * the silent one alone looks chosen. Together with the vibrate and sound listeners, this keeps one
 * mode flag true. Nothing is saved until AdzanConfirmClickListener hands the model to
 * parentVM.updateAdzan.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

class AdzanSilentOptionClickListener(private val optionDialog: Dialog,
                                     private val activity: JadwalSolatActivity,
                                     private val model: AdzanModel,
                                     private val dialog: Dialog): View.OnClickListener
{
    override fun onClick(view: View?) {
        with(model) {
            isSilent = true
            isVibrate = false
            isSound = false
        }

        with(optionDialog) {
            // Only the left compound drawable is set; the three zeros leave top, right and bottom
            // empty. Silent takes its _white icon to match its white text, and the other two take
            // their plain icons.
            findViewById<TextView>(R.id.txt_adzanConfig_silent).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sound_off_white, 0, 0, 0)
            findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vibrate, 0, 0, 0)
            findViewById<TextView>(R.id.txt_adzanConfig_sound).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sound_on, 0, 0, 0)

            // Silent gets the green-fill background and mainWhite text; vibrate and sound get the
            // white-fill drawable and colorPrimary text.
            findViewById<TextView>(R.id.txt_adzanConfig_silent).setBackgroundResource(R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_sound).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)

            findViewById<TextView>(R.id.txt_adzanConfig_silent).setTextColor(ContextCompat.getColor(activity, R.color.mainWhite))
            findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_sound).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        }
    }

}
