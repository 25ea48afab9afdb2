package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * One day of the remote prayer schedule: tanggal is "yyyy-MM-dd", each time "HH:mm".
 */
data class Adzan(
    @SerializedName("tanggal")
    val tanggal: String = "",
    @SerializedName("subuh")
    val subuh: String = "",
    @SerializedName("terbit")
    val terbit: String = "",
    @SerializedName("dhuha")
    val dhuha: String = "",
    @SerializedName("dzuhur")
    val dzuhur: String = "",
    @SerializedName("ashar")
    val ashar: String = "",
    @SerializedName("maghrib")
    val maghrib: String = "",
    @SerializedName("isya")
    val isya: String = ""
)
