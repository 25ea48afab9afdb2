/*
 * Moves the schedule one day back. It works out the previous day from the date shown, displays
 * that day in long form and loads its schedule.
 */
package id.jalsano.feature_jadwal

import android.widget.TextView
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.getNextPrevDay

class PrevDayRunnable(private val listener: PrevDayClickListener) : Runnable {
    override fun run() {
        listener.activity.isNextPrevAdzan = true

        // The displayed text is passed unchanged, with an offset of -1 for one day back.
        val prevDay = listener.activity.getNextPrevDay(
            listener.activity.findViewById<TextView>(R.id.txt_jadwalSolat_dateMasehi).text.toString(),
            -1
        )

        // prevDay is read with the pattern dd-MM-yyyy and shown as weekday, day, month name and
        // year.
        listener.activity.findViewById<TextView>(R.id.txt_jadwalSolat_dateMasehi).text = "".dateFormatFromTimeString(
            prevDay,
            "dd-MM-yyyy",
            "EEEE, dd MMMM yyyy",
            true)
        // The view model receives the dd-MM-yyyy string, not the long text that was just
        // displayed.
        listener.activity.parentVM.getLocalAdzansList(prevDay, listener.activity.isNextPrevAdzan)
    }
}
