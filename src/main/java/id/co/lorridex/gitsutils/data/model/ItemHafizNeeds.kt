/*
 * One list row with a name, a cost kept as text, and a header flag.
 */
package id.co.lorridex.gitsutils.data.model

data class ItemHafizNeeds(
    val header: Boolean = true,
    val name: String = "",
    val cost: String = ""
)
