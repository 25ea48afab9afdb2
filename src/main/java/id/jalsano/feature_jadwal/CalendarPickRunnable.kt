/*
 * Runs after a date pick. When the picked year equals the current year, it shows the progress bar,
 * hides the prayer list and asks the view model for that day's schedule. Otherwise it shows a
 * snackbar for three seconds.
 */
package id.jalsano.feature_jadwal

import android.support.v7.widget.RecyclerView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeLong
import id.ac.unpad.profolio.util.ext.gone
import id.ac.unpad.profolio.util.ext.showSnackbarDefault
import id.ac.unpad.profolio.util.ext.visible

class CalendarPickRunnable(
    private val listener: CalendarDateSetListener,
    private val year: Int,
    private val newDayOfMonth: String,
    private val newMonthOfYear: String) : Runnable {
    override fun run() {
        // The current year comes from formatting the current time with the pattern yyyy and
        // parsing the result, so the difference is zero only for a pick in the current year.
        if ((Integer.parseInt("".dateFormatFromTimeLong(System.currentTimeMillis(), "yyyy", 0, false)) - year) == 0) {
            listener.activity.findViewById<ProgressBar>(R.id.statelayoutJadwal).visible()
            listener.activity.findViewById<RecyclerView>(R.id.recycler_jadwalSolat).gone()

            // The date key is built as dd-MM-yyyy, for example "05-03-" followed by the year.
            listener.activity.parentVM.getLocalAdzansList("$newDayOfMonth-$newMonthOfYear-$year", listener.activity.isNextPrevAdzan)
        } else {
            listener.activity.findViewById<RelativeLayout>(R.id.rel_jadwalSolat).showSnackbarDefault("Saat ini jadwal sholat hanya tersedia untuk tahun 2019", 3000)
        }
    }
}
