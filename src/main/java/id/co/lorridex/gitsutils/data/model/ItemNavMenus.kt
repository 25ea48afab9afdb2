/*
 * A menu entry with a title and an image typed Any, so any object fits.
 */
package id.co.lorridex.gitsutils.data.model

data class ItemNavMenus(
    val title: String ="",
    val image : Any = Any()
)
