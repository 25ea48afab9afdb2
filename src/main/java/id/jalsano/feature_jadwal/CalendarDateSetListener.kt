/*
 * Turns a date picked in a DatePickerDialog into zero-padded day and month strings and passes them
 * to CalendarPickRunnable after a 500 ms delay.
 */
package id.jalsano.feature_jadwal

import android.app.DatePickerDialog
import android.os.Handler
import android.widget.DatePicker

class CalendarDateSetListener(val activity: JadwalSolatActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        activity.isNextPrevAdzan = true

        // DatePicker months start at zero, so month index 2 becomes "03", and day 5 becomes "05".
        val newMonthOfYear = if ((month+1) < 10) "0${(month+1)}" else (month+1).toString()
        val newDayOfMonth = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()

        Handler().postDelayed(CalendarPickRunnable(this, year, newDayOfMonth, newMonthOfYear), 500L)

    }
}
