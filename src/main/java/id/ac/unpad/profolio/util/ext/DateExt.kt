package id.ac.unpad.profolio.util.ext

import android.content.Context
import id.co.lorridex.gitsutils.GitsHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * Date and time helpers. Machine strings (keys such as "dd-MM-yyyy", alarm times such as
 * "hh:mm:ss aa") are written and read in English with ASCII digits (format24Hour = false);
 * display strings (format24Hour = true) use the device locale, and are parsed back with it.
 * The receiver string of the helpers that take a time argument is not read.
 */

private val MACHINE_LOCALE = Locale("en", "EN")

private fun localeOf(format24Hour: Boolean): Locale = if (format24Hour) Locale.getDefault() else MACHINE_LOCALE

private fun parseDate(time: String, pattern: String, locale: Locale): Date? =
    try {
        SimpleDateFormat(pattern, locale).parse(time)
    } catch (e: Exception) {
        null
    }

/** Reformats [time] from [inputFormat] to [outputFormat]; "" when it does not parse. */
fun String.dateFormatFromTimeString(time: String, inputFormat: String, outputFormat: String, format24Hour: Boolean): String {
    val locale = localeOf(format24Hour)
    val date = parseDate(time, inputFormat, locale) ?: return ""
    return SimpleDateFormat(outputFormat, locale).format(date)
}

/** The receiver is the time to reformat. */
fun String.dateFormatFromTimeString(inputFormat: String, outputFormat: String, format24Hour: Boolean): String =
    "".dateFormatFromTimeString(this, inputFormat, outputFormat, format24Hour)

/** Formats [timeMillis] moved by [addDays] days with [outputFormat]. */
fun String.dateFormatFromTimeLong(timeMillis: Long, outputFormat: String, addDays: Int, format24Hour: Boolean): String {
    val cal = Calendar.getInstance()
    cal.timeInMillis = timeMillis
    cal.add(Calendar.DAY_OF_YEAR, addDays)
    return SimpleDateFormat(outputFormat, localeOf(format24Hour)).format(cal.time)
}

/** Epoch milliseconds of [date] read with [pattern]; 0 when it does not parse. */
fun String.getTimeLongFromDate(date: String, pattern: String, format24Hour: Boolean): Long =
    parseDate(date, pattern, localeOf(format24Hour))?.time ?: 0L

/**
 * [time] minus [decrease], both "HH:mm", as "HH:mm". Both are read in the device's time zone, so
 * their difference carries the zone's offset; [amount] is the hour correction that takes it out
 * again (-7 for GMT+7, -8 for GMT+8, -9 for GMT+9). "" when a time does not parse.
 */
fun String.decreaseTime(time: String, decrease: String, amount: Int): String {
    val format = SimpleDateFormat("HH:mm", MACHINE_LOCALE)
    val start = parseDate(time, "HH:mm", MACHINE_LOCALE) ?: return ""
    val minus = parseDate(decrease, "HH:mm", MACHINE_LOCALE) ?: return ""
    val cal = Calendar.getInstance()
    cal.timeInMillis = start.time - minus.time
    cal.add(Calendar.HOUR, amount)
    return format.format(cal.time)
}

/** The device's GMT offset in whole hours: "7" for WIB, "8" for WITA, "9" for WIT. */
fun Context.getLocaleGMT(): String = GitsHelper.SystemLocale.getLocaleGMT()

/** Today as "dd-MM-yyyy", the key of the stored prayer days. */
fun getTodayDate(): String = getNextPrevDay(0)

fun getTodayDate(context: Context): String = getTodayDate()

/** Today moved by [addValue] days, as "dd-MM-yyyy". */
fun getNextPrevDay(addValue: Int): String = "".dateFormatFromTimeLong(System.currentTimeMillis(), "dd-MM-yyyy", addValue, false)

/** [date], a "EEEE, dd MMMM yyyy" label, moved by [addValue] days, as "dd-MM-yyyy"; "" when it does not parse. */
fun Context.getNextPrevDay(date: String, addValue: Int): String {
    val parsed = parseDate(date, "EEEE, dd MMMM yyyy", localeOf(true)) ?: return ""
    return "".dateFormatFromTimeLong(parsed.time, "dd-MM-yyyy", addValue, false)
}
