package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * A regency with the coordinates of its centre.
 */
data class RegencysContent(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("kabupaten")
    val kabupaten: String? = null,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lng")
    val lng: Double = 0.0
)
