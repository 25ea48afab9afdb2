package id.co.lorridex.gitsutils.data.model

/**
 * A page of the home banner pager.
 */
data class ItemVpHome(
    val id: Int = 0,
    val title: String = "",
    val image: String = ""
)
