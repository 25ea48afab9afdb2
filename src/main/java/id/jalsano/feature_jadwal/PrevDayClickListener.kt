/*
 * Starts the move to the previous day's schedule. With no date shown it only shows a toast.
 * Otherwise it switches to the loading state and runs PrevDayRunnable after 500 ms.
 */
package id.jalsano.feature_jadwal

import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import id.ac.unpad.profolio.util.ext.gone
import id.ac.unpad.profolio.util.ext.showToast
import id.ac.unpad.profolio.util.ext.visible

class PrevDayClickListener(
    internal val activity: JadwalSolatActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // The toast asks the user to pick a date first, because the previous day is worked out
        // from the date shown here.
        if (TextUtils.isEmpty(activity.findViewById<TextView>(R.id.txt_jadwalSolat_dateMasehi).text.toString())) {
            activity.showToast("Silahkan pilih tanggal untuk melihat jadwal")
        } else {
            activity.findViewById<ProgressBar>(R.id.statelayoutJadwal).visible()
            activity.findViewById<RecyclerView>(R.id.recycler_jadwalSolat).gone()

            // The Handler posts to the looper of the thread that runs onClick, which is the UI
            // thread for view clicks.
            Handler().postDelayed(PrevDayRunnable(this), 500L)
        }
    }
}
