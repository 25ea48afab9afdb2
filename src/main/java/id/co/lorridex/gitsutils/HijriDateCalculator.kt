/*
 * Converts a "yyyy-MM-dd" Gregorian date string into a Hijri label made of day, month name and
 * year plus "H". It uses Joda-Time's ISO and Islamic chronologies, both fixed to the Asia/Jakarta
 * zone.
 */
package id.co.lorridex.gitsutils

import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.chrono.ISOChronology
import org.joda.time.chrono.IslamicChronology

class HijriDateCalculator {

  /**
   * Year, month and day are read by reformatting the same input three times. toInt throws
   * NumberFormatException if a returned part is not numeric.
   */
  fun convertDateToHijri(date:String):String {
    val year : Int = dateFormatFromTimeString(
      formatTimeProvided = "", time = date, inputFormat = "yyyy-MM-dd",
      outputFormat = "yyyy", format24Hour = false
    ).toInt()
    val month : Int = dateFormatFromTimeString(
      formatTimeProvided = "", time = date, inputFormat = "yyyy-MM-dd",
      outputFormat = "MM", format24Hour = false
    ).toInt()
    val day : Int = dateFormatFromTimeString(
      formatTimeProvided = "", time = date, inputFormat = "yyyy-MM-dd",
      outputFormat = "dd", format24Hour = false
    ).toInt()

    val tz = DateTimeZone.forID("Asia/Jakarta")

    // Get the ISO and Islamic chronologies in Jakarta time
    val iso = ISOChronology.getInstance(tz)
    val islamic = IslamicChronology.getInstance(tz)

    val ld = LocalDate(year, month, day, iso)
    // The date is turned into the instant of Jakarta midnight and read back in the Islamic
    // chronology.
    val islamicLd = LocalDate(ld.toDateTimeAtStartOfDay(), islamic)

    // monthOfYear is 1-based, hence the blank MONTHS[0]; month 9 gives "Ramadhan".
    return "${islamicLd.dayOfMonth} ${MONTHS[islamicLd.monthOfYear]} ${islamicLd.year}H"
  }

  companion object{
    val WEEKDAYS = arrayOf("","Minggu","Senin",
      "Selasa","Rabu","Kamis","Jum'at","Sabtu")

    val MONTHS = arrayOf("","Muharram","Safar","Rabiul Awwal",
      "Rabiul Akhir","Jumadil Awal","Jumadil Akhir","Rajab","Sya'ban",
      "Ramadhan","Syawwal","Dzulqo'dah","Dzulhijjah")
  }
}
