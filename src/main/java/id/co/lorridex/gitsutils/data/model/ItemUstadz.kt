package id.co.lorridex.gitsutils.data.model

/**
 * A teacher card on the home screen.
 */
data class ItemUstadz(
    val picture: String = "",
    val name: String = "",
    val responseTime: String = "",
    val price: String = "",
    val id: Int = 0
)
