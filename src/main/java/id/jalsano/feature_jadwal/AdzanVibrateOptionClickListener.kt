/*
 * Handles a click on the vibrate option of the adzan settings dialog. It sets isVibrate true and
 * clears isSilent and isSound on the model, then restyles optionDialog's three mode TextViews so
 * the vibrate one alone looks chosen. The edit stays in memory until AdzanConfirmClickListener
 * passes the model to parentVM.updateAdzan; closing through the drawable in
 * AdzanDialogDrawableClickListener does not.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

class AdzanVibrateOptionClickListener(private val optionDialog: Dialog,
                                     private val activity: JadwalSolatActivity,
                                     private val model: AdzanModel,
                                     private val dialog: Dialog): View.OnClickListener
{
    override fun onClick(view: View?) {
        with(model) {
            isSilent = false
            isVibrate = true
            isSound = false
        }

        with(optionDialog) {
            // Each view's left icon is swapped; vibrate takes ic_vibrate_white to sit on its
            // green-fill background, and the zeros leave the other three sides without a drawable.
            findViewById<TextView>(R.id.txt_adzanConfig_silent).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sound_off, 0, 0, 0)
            findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vibrate_white, 0, 0, 0)
            findViewById<TextView>(R.id.txt_adzanConfig_sound).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sound_on, 0, 0, 0)

            // Every view's background and text colour are reset on each click, so the option shown
            // as chosen before is turned back to the white-fill style.
            findViewById<TextView>(R.id.txt_adzanConfig_silent).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setBackgroundResource(R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_sound).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)

            findViewById<TextView>(R.id.txt_adzanConfig_silent).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setTextColor(ContextCompat.getColor(activity, R.color.mainWhite))
            findViewById<TextView>(R.id.txt_adzanConfig_sound).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        }
    }

}
