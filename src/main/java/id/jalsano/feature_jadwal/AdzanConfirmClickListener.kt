/*
 * Applies the adzan settings when confirm is clicked. It dismisses optionDialog, passes the edited
 * model to parentVM.updateAdzan, then calls sendIntent with 1 if any timing flag is set, or 0 if
 * none is.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.view.View

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

class AdzanConfirmClickListener(private val optionDialog: Dialog,
                                      private val activity: JadwalSolatActivity,
                                      private val model: AdzanModel,
                                      private val dialog: Dialog): View.OnClickListener
{
    override fun onClick(view: View?) {
        optionDialog.dismiss()
        activity.parentVM.updateAdzan(model)
        // On both branches model.id must not be null; the !! throws otherwise.
        if(model.is5minute || model.is10minute || model.is15minute || model.isOnTime) {
            activity.sendIntent(model.id!!, model, 1)
        } else {
            activity.sendIntent(model.id!!, model, 0)
        }
    }
}
