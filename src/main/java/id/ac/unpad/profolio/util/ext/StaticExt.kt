package id.ac.unpad.profolio.util.ext

import android.content.Context

/*
 * The helpers in the form a Java caller uses: the receiver comes as the first argument. They
 * compile to the same JVM signatures as the receiver forms, so they live in this file of their own.
 */

fun dateFormatFromTimeString(formatTimeProvided: String, time: String, inputFormat: String, outputFormat: String, format24Hour: Boolean): String =
    formatTimeProvided.dateFormatFromTimeString(time, inputFormat, outputFormat, format24Hour)

fun dateFormatFromTimeString(time: String, inputFormat: String, outputFormat: String, format24Hour: Boolean): String =
    time.dateFormatFromTimeString(inputFormat, outputFormat, format24Hour)

fun dateFormatFromTimeLong(formatTimeProvided: String, timeMillis: Long, outputFormat: String, addDays: Int, format24Hour: Boolean): String =
    formatTimeProvided.dateFormatFromTimeLong(timeMillis, outputFormat, addDays, format24Hour)

fun getTimeLongFromDate(formatTimeProvided: String, date: String, pattern: String, format24Hour: Boolean): Long =
    formatTimeProvided.getTimeLongFromDate(date, pattern, format24Hour)

fun decreaseTime(formatTimeProvided: String, time: String, decrease: String, amount: Int): String =
    formatTimeProvided.decreaseTime(time, decrease, amount)

fun getLocaleGMT(context: Context): String = context.getLocaleGMT()

fun showToast(context: Context, message: String) = context.showToast(message)

fun isNetworkAvailable(receiver: Context, context: Context): Boolean = receiver.isNetworkAvailable(context)

fun isLocationEnabled(receiver: Context, context: Context): Boolean = receiver.isLocationEnabled(context)

fun isEmailValid(email: String): Boolean = email.isEmailValid()
