/*
 * The regency list of one province, under a content key.
 */
package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

data class Regencys(
    @SerializedName("content")
    val content: List<RegencysContent>? = null
)
