/*
 * Orders AdzanSort items by their time, earliest first.
 */
package id.jalsano.feature_jadwal

import id.jalsano.feature_jadwal.JadwalSolatActivity.AdzanSort
import java.util.Comparator

object SortAscAdzansSecond : Comparator<AdzanSort> {
    override fun compare(adzanSort: AdzanSort, otherSort: AdzanSort): Int {

        val sortTime = adzanSort.time
        val otherSortTime = otherSort.time

        // The result is -1, 0 or 1, and equal times give 0, so entries with the same time count as
        // equal.
        return when {
            sortTime < otherSortTime -> -1
            sortTime == otherSortTime -> 0
            else -> 1
        }
    }
}
