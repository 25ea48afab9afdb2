package id.ac.unpad.profolio.util.ext

import android.content.ContextWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

/** The rules the prayer times and the donation cards rest on. */
class UtilRulesTest {
    private val deviceZone = TimeZone.getDefault()
    private val context = ContextWrapper(null)

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun eachIndonesianZoneGivesItsOffsetAndItsAmountTakesTheEarlyRemindersBack() {
        for ((zone, gmt, amount) in listOf(
            Triple("Asia/Jakarta", "7", -7),
            Triple("Asia/Makassar", "8", -8),
            Triple("Asia/Jayapura", "9", -9)
        )) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            assertEquals(zone, gmt, context.localeGMT)
            assertEquals(zone, gmt, getLocaleGMT(context))
            assertEquals(zone, "04:20", "".decreaseTime("04:30", "00:10", amount))
            assertEquals(zone, "11:45", decreaseTime("", "12:00", "00:15", amount))
            // a reminder before a time just after midnight falls on the day before
            assertEquals(zone, "23:55", "".decreaseTime("00:05", "00:10", amount))
        }
    }

    @Test
    fun rupiahAmountsAreGroupedWithDotsAndNoneIsZero() {
        assertEquals("1.500.000", convertToRupiah(1500000.0, true))
        assertEquals("750", convertToRupiah(750.0, true))
        assertEquals("0", convertToRupiah(null, true))
    }

    @Test
    fun progressIsAWholePercentOfTheTargetAndZeroWithoutATarget() {
        assertEquals(25, calculateProgressInPercent(50000.0, 200000.0))
        assertEquals(33, calculateProgressInPercent(1.0, 3.0))
        assertEquals(0, calculateProgressInPercent(10.0, 0.0))
    }
}
