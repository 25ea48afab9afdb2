/*
 * Moves the schedule one day forward. It works out the next day from the date shown, displays that
 * day in long form and loads its schedule.
 */
package id.jalsano.feature_jadwal

import android.widget.TextView
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.getNextPrevDay

class NextDayRunnable(private val listener: NextDayClickListener) : Runnable {
    override fun run() {
        listener.activity.isNextPrevAdzan = true

        // The displayed text is passed unchanged, with an offset of 1 for one day ahead.
        val nextDay = listener.activity.getNextPrevDay(
            listener.activity.findViewById<TextView>(R.id.txt_jadwalSolat_dateMasehi).text.toString(),
            1
        )

        // nextDay is read with the pattern dd-MM-yyyy and shown as weekday, day, month name and
        // year.
        listener.activity.findViewById<TextView>(R.id.txt_jadwalSolat_dateMasehi).text = "".dateFormatFromTimeString(
            nextDay,
            "dd-MM-yyyy",
            "EEEE, dd MMMM yyyy",
            true)
        // The view model receives the dd-MM-yyyy string, not the long text that was just
        // displayed.
        listener.activity.parentVM.getLocalAdzansList(nextDay, listener.activity.isNextPrevAdzan)
    }
}
