/*
 * One hafidz display item whose progress is kept both as an Int and as preformatted text.
 */
package id.co.lorridex.gitsutils.data.model

data class ItemHafizh(
    val id: Int = 0,
    val picture: Any = Any(),
    val name: String = "",
    val panti: String = "",
    val progress: Int = 0,
    val progressString: String = "",
    val total: String = ""
)
