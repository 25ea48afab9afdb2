package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * The orphanage a hafiz lives in.
 */
data class Panti(
    @SerializedName("name")
    val name: String? = null
)
