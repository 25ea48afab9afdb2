package id.co.lorridex.gitsutils.data.model

/**
 * A prayer ahead of now: time is the milliseconds left until it, originalTime its "HH:mm".
 */
data class AdzanSort(
    val time: Long = 0,
    val title: String = "",
    val originalTime: String = ""
)
