/*
 * The province list, held under its own content key.
 */
package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

data class Provices(
    @SerializedName("content")
    val content: List<ProvicesContent>? = null
)
