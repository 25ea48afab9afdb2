/*
 * Handles a click on the on-time option in the adzan settings dialog. It sets isOnTime true and
 * clears the three minute flags, then restyles the four timing TextViews in optionDialog so the
 * on-time one alone looks chosen. The change stays on the model until a confirm click in
 * AdzanConfirmClickListener passes it to parentVM.updateAdzan.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

class AdzanOnTimeClickListener(private val optionDialog: Dialog,
                                      private val activity: JadwalSolatActivity,
                                      private val model: AdzanModel,
                                      private val dialog: Dialog): View.OnClickListener
{
    override fun onClick(view: View?) {
        // The four flags are reset together, so a minute choice made earlier through another
        // listener on this model is dropped.
        with(model) {
            isOnTime = true
            is5minute = false
            is10minute = false
            is15minute = false
        }

        with(optionDialog) {
            // The ontime view gets mainWhite text and the green-fill background; the three minute
            // views get colorPrimary text on the white-fill drawable.
            findViewById<TextView>(R.id.txt_adzanConfig_ontime).setTextColor(ContextCompat.getColor(activity, R.color.mainWhite))
            findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))

            findViewById<TextView>(R.id.txt_adzanConfig_ontime).setBackgroundResource(R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
        }
    }

}
