package id.co.lorridex.gitsutils.data.model

/**
 * A news row as the lists show it.
 */
data class ItemNews(
    val id: Int = 0,
    val image: String = "",
    val title: String = "",
    val date: String = "",
    val content: String = ""
)
