/*
 * Handles a click on the 10-minute timing option in the adzan settings dialog. It sets the model's
 * four timing flags so that only is10minute is true, then restyles the four timing TextViews in
 * optionDialog so the 10-minute one alone looks chosen. The model changes only in memory here; it
 * reaches parentVM.updateAdzan when AdzanConfirmClickListener handles the confirm click.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

class Adzan10MinuteClickListener(private val optionDialog: Dialog,
                                      private val activity: JadwalSolatActivity,
                                      private val model: AdzanModel,
                                      private val dialog: Dialog): View.OnClickListener
{
    override fun onClick(view: View?) {
        // All four flags are written, not just is10minute, so a choice left by a sibling listener
        // is cleared and only one timing flag stays true.
        with(model) {
            isOnTime = false
            is5minute = false
            is10minute = true
            is15minute = false
        }

        // Views are looked up by id inside optionDialog, so its content must already hold all four
        // timing TextViews.
        with(optionDialog) {
            findViewById<TextView>(R.id.txt_adzanConfig_ontime).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setTextColor(ContextCompat.getColor(activity, R.color.mainWhite))
            findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))

            // Backgrounds follow the text colours: dec10min gets the green-fill drawable, the
            // other three get the white-fill one.
            findViewById<TextView>(R.id.txt_adzanConfig_ontime).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setBackgroundResource(R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)
            findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setBackgroundResource(R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
        }
    }

}
