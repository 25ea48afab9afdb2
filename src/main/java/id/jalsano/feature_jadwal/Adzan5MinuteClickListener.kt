/*
 * Handles a click on the 5-minute timing option in the adzan settings dialog. It marks only
 * is5minute true among the model's four timing flags and restyles optionDialog's four timing
 * TextViews to match. The model is changed in place but not saved; AdzanConfirmClickListener
 * passes it to parentVM.updateAdzan, and a close through the dialog's drawable skips that call.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

class Adzan5MinuteClickListener(private val optionDialog: Dialog,
                                      private val activity: JadwalSolatActivity,
                                      private val model: AdzanModel,
                                      private val dialog: Dialog): View.OnClickListener
{
    override fun onClick(view: View?) {
        // Every timing flag is written on each click, so repeated or alternating clicks across the
        // four timing listeners always leave exactly one of them true.
        with(model) {
            isOnTime = false
            is5minute = true
            is10minute = false
            is15minute = false
        }

        with(optionDialog) {
            // Text colour and background are set for all four views, not just the one clicked, so
            // the one that was highlighted before goes back to colorPrimary on the white-fill
            // drawable.
            findViewById<TextView>(R.id.txt_adzanConfig_ontime).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setTextColor(ContextCompat.getColor(activity, R.color.mainWhite))
            findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))

            findViewById<TextView>(R.id.txt_adzanConfig_ontime).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setBackgroundResource(R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
        }
    }

}
