/*
 * Closes the prompt dialog and opens LokasiActivity in the feature_lokasi module through
 * downloadPagesWithCode, passing 123 as its code.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.view.View
import id.co.lorridex.gitsutils.extensions.downloadPagesWithCode

class OpenLocationPageClickListener(
    private val applyDialog: Dialog,
    private val activity: JadwalSolatActivity,
    private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        applyDialog.dismiss()
        activity.downloadPagesWithCode("id.jalsano.", "feature_lokasi", "feature_lokasi.LokasiActivity", 123)
    }

}
