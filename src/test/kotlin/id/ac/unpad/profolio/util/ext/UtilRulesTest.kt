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
    fun theZonesOffsetAsAmountTakesTheEarlyRemindersBack() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Makassar"))
        assertEquals("8", getLocaleGMT(context))
        assertEquals("04:20", "".decreaseTime("04:30", "00:10", -8))
        // a reminder before a time just after midnight falls on the day before
        assertEquals("23:55", "".decreaseTime("00:05", "00:10", -8))
    }

    @Test
    fun rupiahAmountsAreGroupedWithDotsAndNoneIsZero() {
        assertEquals("1.500.000", convertToRupiah(1500000.0, true))
        assertEquals("0", convertToRupiah(null, true))
    }

    @Test
    fun progressIsAWholePercentOfTheTargetAndZeroWithoutATarget() {
        assertEquals(33, calculateProgressInPercent(1.0, 3.0))
        assertEquals(0, calculateProgressInPercent(10.0, 0.0))
    }
}
