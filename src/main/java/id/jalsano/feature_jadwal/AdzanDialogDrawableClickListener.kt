/*
 * Closes the adzan dialog and calls refresh on the activity when the right-hand drawable of the
 * given TextView is clicked, then returns true. This path does not call updateAdzan, so flags
 * changed on the model are not passed on.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.widget.TextView

import id.co.lorridex.gitsutils.DrawableClickListener
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

class AdzanDialogDrawableClickListener(view: TextView,
                                        private val activity: JadwalSolatActivity,
                                        private val model: AdzanModel,
                                        private val dialog: Dialog): DrawableClickListener.RightDrawableClickListener(view)
{
    override fun onDrawableClick(): Boolean {
        dialog.dismiss()
        activity.refresh()
        return true
    }
}
