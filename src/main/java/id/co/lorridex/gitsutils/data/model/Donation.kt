package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * One donation in a hafiz's history; createdAt is "yyyy-MM-dd HH:mm:ss".
 */
data class Donation(
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("created_at")
    val createdAt: String? = null
)
