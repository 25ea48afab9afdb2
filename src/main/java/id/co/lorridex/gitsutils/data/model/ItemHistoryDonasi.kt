/*
 * One donation history row whose amount and date are kept as display text.
 */
package id.co.lorridex.gitsutils.data.model

data class ItemHistoryDonasi(
    val donatorImage: Any = Any(),
    val donatorName: String = "",
    val amount: String = "",
    val date: String = ""
)
