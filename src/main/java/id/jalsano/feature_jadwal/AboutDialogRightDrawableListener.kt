/*
 * Closes the about dialog when the drawable at the right end of the given text view is tapped.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.widget.TextView
import id.co.lorridex.gitsutils.DrawableClickListener

class AboutDialogRightDrawableListener(
    view: TextView,
    private val activity: JadwalSolatActivity,
    private val dialog: Dialog): DrawableClickListener.RightDrawableClickListener(view) {

    /**
     * Returning true tells the drawable click helper that the tap was handled.
     */
    override fun onDrawableClick(): Boolean {
        dialog.dismiss()
        return true
    }
}
