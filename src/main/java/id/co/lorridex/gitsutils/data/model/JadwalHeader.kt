package id.co.lorridex.gitsutils.data.model

/**
 * The next-prayer header, kept as JSON in the preferences.
 */
data class JadwalHeader(
    val address: String = "",
    val adzanSort: AdzanSort = AdzanSort(),
    val isNextDay: Boolean = false
)
