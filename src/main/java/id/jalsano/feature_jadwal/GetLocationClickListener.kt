/*
 * Handles the choice to use the current location. It closes the prompt dialog, then either updates
 * the location and schedule from the last known fix or shows the GPS settings dialog.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.view.View
import id.ac.unpad.profolio.util.ext.isLocationEnabled

class GetLocationClickListener(
    private val applyDialog: Dialog,
    private val activity: JadwalSolatActivity,
    private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            applyDialog.dismiss()
            if (activity.isLocationEnabled(activity)) {
                // getLastKnownLocation is called once for each coordinate, and a null result sends
                // 0.0 for that coordinate.
                activity.updateMyLocationAndAdzan(
                    activity.getLastKnownLocation()?.latitude ?: 0.0,
                    activity.getLastKnownLocation()?.longitude ?: 0.0
                )
            } else {
                activity.showGpsSettingDialog()
            }
        } catch (e: Exception) {
            // Errors are ignored.
        }
    }
}
